/*
 * Builds a ManualFile from the metadata and the top-level "content" array, parsing each non-null
 * element at depth 0 into a DeviceManual.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonNull
import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.DeviceManual
import de.talnedex.musicnavigator.remote.ta.model.InfoFileMetadata
import de.talnedex.musicnavigator.remote.ta.model.InfoFileResource
import de.talnedex.musicnavigator.remote.ta.model.ManualFile

class ManualFileParser(json: JsonObject, metadata: InfoFileMetadata) : InfoFileResourceParser(json, metadata) {

    override fun parse(): InfoFileResource {
        val fileType = metadata.fileType
        // A missing or null "content" field gives an empty list. Each remaining element must be a
        // JSON object, or asJsonObject throws.
        val content = findFieldJson("content")?.asJsonArray?.filter { it !is JsonNull }?.map { child->
            InfoFileParserFactory().getResourceParser(child.asJsonObject, fileType, 0).parse() as DeviceManual
        }

        return ManualFile(metadata, content ?: listOf())
    }
}
