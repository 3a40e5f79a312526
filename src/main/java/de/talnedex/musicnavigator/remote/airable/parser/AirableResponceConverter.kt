/*
 * Retrofit converter that turns a whole response body into a Resource using the factory-chosen
 * parser at depth zero; a null body throws IllegalArgumentException.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import de.talnedex.musicnavigator.remote.airable.model.Resource
import okhttp3.ResponseBody
import retrofit2.Converter

class AirableResponceConverter : Converter<ResponseBody, Resource> {

    override fun convert(value: ResponseBody?): Resource {
        value?.let {
            return AirableResourceParserFactory().getParser(it.string(),0).parse()

        } ?: throw IllegalArgumentException("response is null")
    }
}
