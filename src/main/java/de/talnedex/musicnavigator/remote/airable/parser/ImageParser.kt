/*
 * Reads an image JSON object at depth 0 into an Image; a missing url gives an empty string and a
 * missing width or height gives -1.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Image

internal class ImageParser(jsonObject: JsonObject) : AirableParser(jsonObject, 0) {

    fun parse(): Image {
        val url = findFieldJson("url")?.asString ?: ""
        val width = findFieldJson("width")?.asInt ?: -1
        val height = findFieldJson("height")?.asInt ?: -1
        return Image(url = url, width = width, height = height)
    }
}
