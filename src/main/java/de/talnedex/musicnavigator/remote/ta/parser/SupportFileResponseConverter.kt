/*
 * Retrofit converter that reads the whole response body as text, parses it through the factory's
 * file parser and returns the resulting resource.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import de.talnedex.musicnavigator.remote.ta.model.InfoFileResource

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter

class SupportFileResponseConverter : Converter<ResponseBody, InfoFileResource> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody?): InfoFileResource {
        if (value != null) {
            val supportFileFactory = InfoFileParserFactory()
            return supportFileFactory.getParser(value.string()).parse()
        }
        // A null body ends in IllegalArgumentException. Parse errors from the factory are passed
        // on unchanged.
        throw IllegalArgumentException("response is null")
    }

}
