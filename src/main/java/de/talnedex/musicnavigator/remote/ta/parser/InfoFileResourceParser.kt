/*
 * Base for file-level parsers, which get the already-parsed metadata along with the whole JSON
 * object and build the complete resource.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.InfoFileMetadata
import de.talnedex.musicnavigator.remote.ta.model.InfoFileResource

abstract class InfoFileResourceParser(json: JsonObject, protected val metadata: InfoFileMetadata) : BaseInfoFileParser(json) {

    abstract fun parse(): InfoFileResource
}
