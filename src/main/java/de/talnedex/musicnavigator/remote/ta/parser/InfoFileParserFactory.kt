/*
 * Picks parsers. getParser checks a raw response, reads its metadata and returns the file-level
 * parser. getResourceParser picks a nested parser from the file type and the nesting depth.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import de.talnedex.musicnavigator.remote.ta.model.InfoFileType

import timber.log.Timber

class InfoFileParserFactory {

    fun getParser(response: String): InfoFileResourceParser {
        val jsonObj = JsonParser().parse(response).asJsonObject
        // Checks only that the keys are present. A key holding JSON null passes here and later
        // falls back to the metadata defaults, and "id" is not required.
        if (!isJsonValid(jsonObj)){
            Timber.e("getParser: invalid json: $response")
            throw RuntimeException("Json doesn't contain all metadata info")
        }
        val metadata = InfoFileMetadataParser(jsonObj).parseMetadata()
        return when(metadata.fileType){
            InfoFileType.MANUAL -> ManualFileParser(jsonObj, metadata)
            InfoFileType.TUTORIAL -> TutorialFileParser(jsonObj, metadata)
        }
    }

    fun getResourceParser(json: JsonObject, fileType: InfoFileType, depth: Int): InfoFileResourceContentParser {
        // Depth 0 is an item of the file's top-level array and depth 1 an item nested in it. For
        // example, ManualFileParser asks for depth 0 and gets ManualParser, which asks for depth 1
        // and gets ManualContentParser.
        return if (depth==0) {
            when (fileType) {
                InfoFileType.MANUAL -> ManualParser(json, depth)
                InfoFileType.TUTORIAL -> TutorialGroupParser(json, depth)
            }
        } else if (depth==1){
            when (fileType) {
                InfoFileType.MANUAL -> ManualContentParser(json, depth)
                InfoFileType.TUTORIAL -> TutorialContentParser(json, depth)
            }
        } else {
            throw RuntimeException("Unable to parse content from file $fileType, depth = $depth")
        }
    }

    private fun isJsonValid(json: JsonObject): Boolean {
        return json.has("version") && json.has("lan") && json.has("title")
    }

}
