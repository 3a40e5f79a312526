/*
 * Turns a tutorial info file's JSON object into a TutorialFile. Each non-null entry of its
 * "content" array is parsed by a parser from InfoFileParserFactory, starting at depth 0, and cast
 * to TutorialGroup.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.InfoFileMetadata
import de.talnedex.musicnavigator.remote.ta.model.InfoFileResource
import de.talnedex.musicnavigator.remote.ta.model.TutorialFile
import de.talnedex.musicnavigator.remote.ta.model.TutorialGroup

class TutorialFileParser(json: JsonObject, metadata: InfoFileMetadata) :
    InfoFileResourceParser(json, metadata) {

    override fun parse(): InfoFileResource {
        val metadata = this.metadata
        val fileType = this.metadata.fileType
        // A missing "content" field gives an empty list. An entry whose parser returns anything
        // other than a TutorialGroup makes the cast throw ClassCastException.
        val content = findFieldJson("content")?.asJsonArray
            ?.filterNot { it.isJsonNull }
            ?.map {
                InfoFileParserFactory().getResourceParser(
                    it.asJsonObject,
                    fileType,
                    0
                ).parse() as TutorialGroup
            }.orEmpty()

        return TutorialFile(metadata, content)
    }
}
