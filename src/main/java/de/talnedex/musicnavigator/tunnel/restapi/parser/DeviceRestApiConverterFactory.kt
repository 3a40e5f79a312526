/*
 * Retrofit converter factory that reads every response body and writes every request body as JSON,
 * using one shared Gson instance and the adapter for the declared type. Responses are parsed from
 * the body's character stream, and the body is closed afterwards. Requests are serialized with the
 * declared parameter type and sent as UTF-8 JSON.
 */
package de.talnedex.musicnavigator.tunnel.restapi.parser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import java.lang.reflect.Type

// JSON names not shown by the code: the field names of the data.model.devicerest entities.
class DeviceRestApiConverterFactory : Converter.Factory() {

    /**
     * One Gson shared by all converters made by this factory.
     */
    private val gson = Gson()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Looked up when Retrofit asks for the converter, then reused for every body it converts.
        val adapter = gson.getAdapter(TypeToken.get(type))
        // body.use closes the response even when parsing throws.
        return Converter<ResponseBody, Any> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }

    /**
     * toJson with the declared type writes the fields of that type, so extra fields of a subclass
     * value are left out.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> =
        Converter<Any, RequestBody> { value ->
            RequestBody.create(MediaType.get("application/json; charset=UTF-8"), gson.toJson(value, type))
        }
}
