/*
 * Carries one playback snapshot as an LS9Resource, with no logic of its own.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.model

/**
 * Mode and state fields stay raw Ints and Strings, so no range or format is checked here.
 */
data class LS9PlayContent(
    val album: String,
    val artist: String,
    val bitrate: String,
    val controls: String,
    val coverArt: String,
    val currentSource: Int,
    val currentTime: Int,
    val fav: Boolean,
    val genre: String,
    val index: Int,
    val mime: String,
    val playState: Int,
    val playUrl: String,
    val repeat: Int,
    val sampleRate: String,
    val shuffle: Int,
    val singlePlay: Boolean,
    val totalTime: Int,
    val trackName: String
) :
    LS9Resource
