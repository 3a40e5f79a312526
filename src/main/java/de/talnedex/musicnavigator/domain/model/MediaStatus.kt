/*
 * Pairs an Int deviceId with playback, media type and repeat values plus two Boolean flags.
 */
package de.talnedex.musicnavigator.domain.model

data class MediaStatus(
        val deviceId : Int,
        val status : PlaybackStatus,
        val mediaType : MediaType,
        val repeat : MediaRepeat,
        val gotoTime: Boolean,
        val busy : Boolean
)
