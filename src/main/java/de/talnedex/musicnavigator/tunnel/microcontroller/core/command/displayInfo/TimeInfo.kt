/*
 * Names which playback time a display value refers to, codes 0 to 3, with 0xFF marking an invalid
 * value.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class TimeInfo(val value : Int) {
  TRACK_PLAYING(0),
  TRACK_REMAINING(1),
  TOTAL_PLAYING(2),
  TOTAL_REMAINING(3),
  INVALID_VALUE(0xFF),
  ;

  companion object{
    /**
     * Codes 4 to 254 throw IllegalArgumentException rather than mapping to INVALID_VALUE.
     */
    fun valueOf(value : Int): TimeInfo {
      for ( r in values() ) {
        if( r.value == value ) {
          return r
        }
      }
      throw IllegalArgumentException("Can't find TimeInfo for $value")
    }
  }
}
