/*
 * Base for top-level command replies. parse only forwards to parseInfo, and subclasses locate
 * their payload through getContentJson, which reads Window CONTENTS and returns null when it is
 * absent or JSON null.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.CommandInfo
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9Info
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9Resource

abstract class LS9InfoParser(json: JsonObject, depth: Int, protected val command: CommandInfo) : LS9Parser(json, depth) {
    abstract fun parseInfo(): LS9Info

    protected fun getContentJson(): JsonObject? {
        return findFieldJson("Window CONTENTS")?.asJsonObject
    }

    override fun parse(): LS9Resource {
        return parseInfo()
    }
}
