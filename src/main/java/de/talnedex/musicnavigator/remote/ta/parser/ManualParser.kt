/*
 * Parses one device manual entry. Scalar fields default to empty strings, "refs" becomes a string
 * list, and the "content" array is parsed one level deeper into DeviceManualContent items.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonNull
import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.DeviceManual
import de.talnedex.musicnavigator.remote.ta.model.DeviceManualContent
import de.talnedex.musicnavigator.remote.ta.model.InfoFileResourceContent
import de.talnedex.musicnavigator.remote.ta.model.InfoFileType

class ManualParser(json: JsonObject, depth: Int) : InfoFileResourceContentParser(json, InfoFileType.MANUAL, depth) {

    override fun parse(): InfoFileResourceContent {
        val deviceId = findFieldJson("device_id")?.asString ?: ""
        val title = findFieldJson("title")?.asString ?: ""
        val refTitle = findFieldJson("ref_title")?.asString ?: ""
        val refs: List<String> = parseStringList("refs") ?: listOf()
        val updateUrl = findFieldJson("update_url")?.asString ?: ""
        // When this parser came from ManualFileParser, depth+1 is 1, so the factory returns
        // ManualContentParser. JSON null elements are dropped before parsing.
        val content = findFieldJson("content")?.asJsonArray?.filter { it !is JsonNull }?.map { child->
            InfoFileParserFactory().getResourceParser(child.asJsonObject, fileType, depth+1).parse() as DeviceManualContent
        }

        return DeviceManual(deviceId, title, refTitle, refs, updateUrl, content ?: listOf())
    }
}
