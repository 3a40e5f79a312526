/*
 * Parses a tutorial item at depth 1 into a TutorialContent made of a title and a URL. Empty
 * strings stand in for fields that are absent or JSON null.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.InfoFileResourceContent
import de.talnedex.musicnavigator.remote.ta.model.InfoFileType
import de.talnedex.musicnavigator.remote.ta.model.TutorialContent

class TutorialContentParser(json: JsonObject, depth: Int): InfoFileResourceContentParser(json, InfoFileType.TUTORIAL, depth){

    override fun parse(): InfoFileResourceContent {
        val title = findFieldJson("title")?.asString ?: ""
        val url = findFieldJson("url")?.asString ?: ""
        return TutorialContent(title, url)
    }
}
