/*
 * Lists surround post-processing modes by code, with UNKNOWN at 0x00.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class PostProcess(val value : Int) {
  UNKNOWN(0x00),
  DOLBY_PRO_LOGIC(0x01),
  DOLBY_PRO_LOGIC_2(0x02),
  DOLBY_PRO_LOGIC_2x(0x03),
  DOLBY_PRO_LOGIC_2z(0x04),
  DTS_NEO_6(0x05),
  ;
  companion object {
    /**
     * Unmatched codes also return UNKNOWN, so a code of 0x06 ends up indistinguishable from 0x00.
     */
    fun valueOf(value : Int): PostProcess {
      for ( enumValue in values()) {
        if (enumValue.value == value) {
          return enumValue
        }
      }
      return UNKNOWN
    }
  }
}
