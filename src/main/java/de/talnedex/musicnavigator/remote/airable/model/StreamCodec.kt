/*
 * Stream codec with a required name and optional id, bitrate, sample rate and bit depth.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class StreamCodec (val id: String?,
                       val name: String,
                       val bitrate: Int?,
                       val sampleRate: Int?,
                       val bitDepth: Int?)
