/*
 * Builds a TutorialGroup from one group JSON object by reading title, tutorial_id and device, then
 * parsing each non-null "content" entry as a TutorialContent through InfoFileParserFactory. It
 * passes InfoFileType.TUTORIAL to its base class and hands the inherited file type to the child
 * parsers.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.InfoFileResourceContent
import de.talnedex.musicnavigator.remote.ta.model.InfoFileType
import de.talnedex.musicnavigator.remote.ta.model.TutorialContent
import de.talnedex.musicnavigator.remote.ta.model.TutorialGroup

class TutorialGroupParser(json: JsonObject, depth: Int) : InfoFileResourceContentParser(
    json,
    InfoFileType.TUTORIAL,
    depth
) {
    override fun parse(): InfoFileResourceContent {
        // A missing title or tutorial_id becomes an empty string rather than null.
        val title = findFieldJson("title")?.asString.orEmpty()
        val tutorialId = findFieldJson("tutorial_id")?.asString.orEmpty()
        val devices = parseStringList("device").orEmpty()
        val fileType = fileType
        // Children are parsed one level deeper, so a group created with depth 0 hands depth 1 to
        // its content entries.
        val depth = depth + 1
        val content = findFieldJson("content")?.asJsonArray
            ?.filterNot { it.isJsonNull }
            ?.map {
                InfoFileParserFactory().getResourceParser(
                    it.asJsonObject,
                    fileType,
                    depth
                ).parse() as TutorialContent
            }.orEmpty()

        return TutorialGroup(
            title = title,
            tutorialId = tutorialId,
            devices = devices,
            content = content
        )
    }
}
