/*
 * Base for parsers of one array item. It carries the file type and nesting depth that decide which
 * parser the factory gives its own children.
 */
package de.talnedex.musicnavigator.remote.ta.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.ta.model.InfoFileResourceContent
import de.talnedex.musicnavigator.remote.ta.model.InfoFileType

abstract class InfoFileResourceContentParser(json: JsonObject, protected val fileType: InfoFileType, protected val depth: Int) : BaseInfoFileParser(json) {

    abstract fun parse(): InfoFileResourceContent
}
