/*
 * Pairs a device id with its playback status, media type, repeat mode and four flags; no field has
 * a default.
 */
package de.talnedex.musicnavigator.data.model

data class MediaStatusEntity(
  val deviceId: Int,
  val status: PlaybackStatusEntity,
  val mediaType: MediaTypeEntity,
  val repeat: MediaRepeatEntity,
  val gotoTime: Boolean,
  val busy: Boolean,
  val noRepeat: Boolean,
  val noShuffle: Boolean,
)
