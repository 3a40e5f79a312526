/*
 * Maps a play-content JSON object field by field onto LS9PlayContent. Every field goes through
 * findFieldJson, so one that is absent or JSON null gets a default: an empty string for text, 0
 * for numbers, and false for Fav and SinglePlay. BitRate, SampleRate and ControlsJson are kept as
 * raw strings. A present value is converted by Gson's accessor, which can throw for an
 * incompatible type.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser

import com.google.gson.JsonObject

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9PlayContent
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9Resource

class PlayContentParser(json: JsonObject, depth: Int) : LS9Parser(json, depth) {
    override fun parse(): LS9Resource {
        // For example, {"Fav": null} yields fav = false, the same result as omitting Fav entirely.
        return LS9PlayContent(
            album = findFieldJson("Album")?.asString ?: "",
            artist = findFieldJson("Artist")?.asString ?: "",
            bitrate = findFieldJson("BitRate")?.asString ?: "",
            controls = findFieldJson("ControlsJson")?.asString ?: "",
            coverArt = findFieldJson("CoverArtUrl")?.asString ?: "",
            currentSource = findFieldJson("Current Source")?.asInt ?: 0,
            currentTime = findFieldJson("Current_time")?.asInt ?: 0,
            fav = findFieldJson("Fav")?.asBoolean ?: false,
            genre = findFieldJson("Genre")?.asString ?: "",
            index = findFieldJson("Index")?.asInt ?: 0,
            mime = findFieldJson("Mime")?.asString ?: "",
            playState = findFieldJson("PlayState")?.asInt ?: 0,
            playUrl = findFieldJson("PlayUrl")?.asString ?: "",
            repeat = findFieldJson("Repeat")?.asInt ?: 0,
            sampleRate = findFieldJson("SampleRate")?.asString ?: "",
            shuffle = findFieldJson("Shuffle")?.asInt ?: 0,
            singlePlay = findFieldJson("SinglePlay")?.asBoolean ?: false,
            totalTime = findFieldJson("TotalTime")?.asInt ?: 0,
            trackName = findFieldJson("TrackName")?.asString ?: ""
        )
    }
}
