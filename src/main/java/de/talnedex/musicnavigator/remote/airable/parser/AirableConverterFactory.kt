/*
 * Gives Retrofit an AirableResponceConverter for every response type, ignoring the type and
 * annotations, so every body goes through that one converter.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class AirableConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = AirableResponceConverter()
}
