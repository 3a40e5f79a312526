/*
 * Gives Retrofit a SupportFileResponseConverter for every response type, ignoring the type and
 * annotations, so every body goes through that one converter.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class SupportFileConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = SupportFileResponseConverter()
}
