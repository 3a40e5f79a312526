/*
 * Names the three visibility states a menu item can carry, codes 0 to 2.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class MenuItemVisibility (val value:Int){
  HIDDEN(0),
  VISIBLE(1),
  NOT_ACCESSIBLE(2);

  companion object {
    /**
     * Any other code, such as 3, throws IllegalArgumentException.
     */
    fun valueOf(value: Int): MenuItemVisibility {
      for( t in MenuItemVisibility.values() ) {
        if( t.value == value) {
          return t
        }
      }
      throw IllegalArgumentException("No such MenuItem visibility type ${value}")
    }
  }
}
