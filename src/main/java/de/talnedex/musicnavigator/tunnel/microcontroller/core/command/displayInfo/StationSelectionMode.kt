/*
 * Names three station selection modes by codes 0 to 2.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class StationSelectionMode (val value:Int){
  PRESET(1),
  STATION(0),
  MANUAL(2);

  companion object {
    /**
     * Lookup is by code, so declaring PRESET(1) first does not affect it; any other code throws.
     */
    fun valueOf(value: Int): StationSelectionMode {
      for( t in StationSelectionMode.values() ) {
        if( t.value == value) {
          return t
        }
      }
      throw IllegalArgumentException("No such station selection mode: ${value}")
    }
  }
}
