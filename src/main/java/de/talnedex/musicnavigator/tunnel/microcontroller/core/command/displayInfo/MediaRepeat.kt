/*
 * Maps numeric repeat and shuffle codes to named modes, with UNDEFINED (0xFF) as the catch-all.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class MediaRepeat (val value : Int) {
  NORMAL_PLAY(0),
  REPEAT_SINGLE(1),
  REPEAT_ALL(2),
  REPEAT_CHAPTER(3),
  REPEAT_TITLE(4),
  REPEAT_FOLDER(5),
  PLAY_PROGRAM(6),
  REPEAT_PROGRAM(7),
  RPT_AB_A(8),
  RPT_AB_B(9),
  RPT_AB(10),
  PLAY_SHUFFLE(11),
  REPEAT_SHUFFLE(12),
  REPEAT_SINGLE_SHUFFLE(13),
  UNDEFINED(0xFF);

  companion object {
    /**
     * Scans linearly by code and is an Int overload beside the generated String valueOf. Unmatched
     * codes such as 14 yield UNDEFINED rather than throwing.
     */
    fun valueOf(value : Int): MediaRepeat {
      for ( enumValue in values()) {
        if (enumValue.value == value) {
          return enumValue
        }
      }
      return UNDEFINED
    }
  }

}
