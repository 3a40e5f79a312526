package de.talnedex.musicnavigator.data.model

enum class MimeTypeEntity {
  MP3, /* mp3 */
  M3U, /* m3u playlist */
  PLS, /* pls playlist */
  WAV, /* WAV container format */
  LPCM, /* Linear PCM */

  /* WMA */
  WMA, /* wma  audio */
  WAX, /* wax audio */
  WMV, /* wmv video */
  WVX, /* wvx video */
  WMX, /* wmx playlist */
  WMZ, /* wmz skins */
  WMD, /* wmd setup */
  AAC, /* aac audio */
  /**
   * Kotlin identifiers cannot start with a digit.
   */
  _3GP, /* 3gp container */
  MP4, /* mp4 container */
  M4A, /* m4a audio */
  M4B,
  OGG,
  FLAC,
  AIFF,
  DSD,
  DSF,
  DFF,
  UNKNOWN;

  companion object {
    // Matches the upper-cased codec name against the enum constant names
    fun getMimeType(codecName: String): MimeTypeEntity {
      // Unmatched names give UNKNOWN; both contains checks are case-sensitive.
      return if (codecName.contains("FLAC Hi-Res")) FLAC else if (codecName.contains("3GP")) _3GP else values().firstOrNull {
        it.name == codecName.uppercase()
      } ?: UNKNOWN
    }
  }
}
