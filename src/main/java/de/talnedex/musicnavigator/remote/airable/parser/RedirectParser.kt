/*
 * Builds a Redirect resource from a JSON object by reading url and live directly. A nested content
 * object is handed to a new factory parser at the same depth.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Redirect
import de.talnedex.musicnavigator.remote.airable.model.Resource
import timber.log.Timber

class RedirectParser(jsonObject: JsonObject, id: Id, depth: Int)
    : AirableResourceParser(jsonObject, depth, id) {
    override fun parse(parent: Resource?): Resource {
        val url = findFieldJson("url")?.asString ?: ""
        val live = findFieldJson("live")?.asString
        // If the nested content fails to parse, the error is logged and content becomes null, so
        // the redirect is still returned.
        val content = findFieldJson("content")?.let {
            try {
                AirableResourceParserFactory().getParser(it.toString(), depth).parse()
            } catch (e: AirableResourceParseException) {
                Timber.e(e, "parseEntity: $it")
                null
            }
        }
        return Redirect(id, url, live, content)
    }
}
