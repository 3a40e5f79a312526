/*
 * Names three frequency ranges by the codes 1, 2 and 4.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

@Suppress("EnumEntryName")
enum class Range(val value : Int) {
  GHZ(4),
  MHZ(2),
  KHZ(1)
  ;

  companion object{
    /**
     * Other codes, such as 0 or 3, throw IllegalArgumentException.
     */
    fun valueOf(value : Int): Range {
      for ( r in values() ) {
        if( r.value == value ) {
          return r
        }
      }
      throw IllegalArgumentException("Can't find Range for ${value}")
    }
  }
}
