/*
 * Reads an info file's header fields into an InfoFileMetadata. An absent or null field becomes an
 * empty string, except the version, which becomes "0.0".
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.InfoFileMetadata
import de.talnedex.musicnavigator.remote.ta.model.InfoFileType

class InfoFileMetadataParser(json: JsonObject) : BaseInfoFileParser(json) {

    fun parseMetadata() : InfoFileMetadata {
        val title = findFieldJson("title")?.asString ?: ""
        val id =  findFieldJson("id")?.asString ?: ""
        val version = findFieldJson("version")?.asString ?: "0.0"
        val lan = findFieldJson("lan")?.asString ?: ""
        // The file type is derived from the title value.
        return InfoFileMetadata(id, version, lan, title, InfoFileType.forValue(title))
    }
}
