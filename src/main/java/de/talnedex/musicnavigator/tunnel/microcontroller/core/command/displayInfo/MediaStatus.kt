/*
 * Names the playback and drive states reported as numeric codes 0 to 16, plus NONE at 31.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class MediaStatus(val value : Int) {
  FULL_STOP (0),
  STOP(1),
  PLAY(2),
  PAUSE(3),
  NEXT(4),
  PREV(5),
  SEARCH_FWD(6),
  SEARCH_BACK(7),
  SLOMO_FWD(8),
  SLOMO_BACK(9),
  STEP_FWD(10),
  STEP_BACK(11),
  OPEN(12),
  CLOSE(13),
  READING(14),
  ERROR(15),
  UNDEFINED(16),
  NONE(31);

  companion object {
    /**
     * Scans by code; any unmatched value, such as 20, returns UNDEFINED (16), so this lookup never
     * throws.
     */
    fun valueOf(value : Int): MediaStatus {
      for ( enumValue in values()) {
        if (enumValue.value == value) {
          return enumValue
        }
      }
      return UNDEFINED
    }

  }
}
