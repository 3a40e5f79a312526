/*
 * Names the kinds of menu entry by wire codes 1 to 12, plus 254 and 255.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class MenuItemType (val value: Int) {
  SUBMENU(1),
  TEXT_SELECT(2),
  NUMBER_SELECT(3),
  SLIDER(4),
  BUTTON(5),
  TEXT_INPUT(6),
  PASSWORD_INPUT(7),
  IP_V6_INPUT(9),
  IP_V4_INPUT(8),
  ACTION(10),
  CONFIRMED_ACTION(11),
  HEADER(12),
  LEAVE(254),
  ENTER(255);

  companion object {
    /**
     * Matches by code, so declaring IP_V6_INPUT before IP_V4_INPUT does not affect lookup.
     * Unlisted codes such as 0 or 13 throw IllegalArgumentException.
     */
    fun valueOf(value: Int): MenuItemType {
      for( t in MenuItemType.values() ) {
        if( t.value == value) {
          return t
        }
      }
      throw IllegalArgumentException("No such MenuItem type ${value}")
    }
  }
}
