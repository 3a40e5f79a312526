/*
 * Builds a Message from JSON: texts fall back to empty strings, each buttons element is re-parsed
 * through the parser factory as an Action, and the optional code object becomes a MessageCode.
 */
package de.talnedex.musicnavigator.remote.airable.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.remote.airable.model.Action
import de.talnedex.musicnavigator.remote.airable.model.Id
import de.talnedex.musicnavigator.remote.airable.model.Message
import de.talnedex.musicnavigator.remote.airable.model.MessageCode
import de.talnedex.musicnavigator.remote.airable.model.Resource

internal class MessageParser(jsonObject: JsonObject, id: Id, depth: Int) : AirableResourceParser(jsonObject, depth, id) {

    override fun parse(parent: Resource?): Resource {
        val id = this.id
        val title: String = findFieldJson("title")?.asString ?: ""
        val description: String = findFieldJson("description")?.asString ?: ""
        val type: String = findFieldJson("type")?.asString ?: ""
        // Buttons is required; without it !! throws, and an element that does not parse to an
        // Action fails the cast.
        val buttons = findFieldJson("buttons")?.asJsonArray?.map {
            val parser = AirableResourceParserFactory().getParser(it.toString(), depth)
            parser.parse(null) as Action
        }!!
        val code = parseCode()
        return Message(id, title, description, type, buttons, code)
    }

    /**
     * Returns null when code is absent; otherwise url and code are looked up inside that nested
     * object, each empty when missing, so {"code":"x"} gives url "" and code "x".
     */
    private fun parseCode(): MessageCode? {
        var result: MessageCode? = null
        val code = findFieldJson("code")
        if (code != null) {
            val codeJson = code.asJsonObject
            val url: String = findFieldJson("url", codeJson)?.asString ?: ""
            val resultCode: String = findFieldJson("code", codeJson)?.asString ?: ""
            result = MessageCode(url = url, code = resultCode)
        }
        return result
    }

}
