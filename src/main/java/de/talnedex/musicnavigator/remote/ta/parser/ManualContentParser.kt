/*
 * Parses the innermost manual item, the one the factory picks at depth 1, into a
 * DeviceManualContent holding a title and a URL. Fields that are missing or null become empty
 * strings.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.DeviceManualContent
import de.talnedex.musicnavigator.remote.ta.model.InfoFileResourceContent
import de.talnedex.musicnavigator.remote.ta.model.InfoFileType

class ManualContentParser(json: JsonObject, depth: Int): InfoFileResourceContentParser(json, InfoFileType.MANUAL, depth){

    override fun parse(): InfoFileResourceContent {
        val title = findFieldJson("title")?.asString ?: ""
        val url = findFieldJson("url")?.asString ?: ""
        return DeviceManualContent(title, url)
    }
}
