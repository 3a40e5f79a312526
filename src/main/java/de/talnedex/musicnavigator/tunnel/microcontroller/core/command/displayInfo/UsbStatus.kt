/*
 * Maps a numeric USB status code to one of three enum constants.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class UsbStatus(val value: Int) {
    NO_USB(0),
    USB_1(1),
    USB_2(2);

    companion object {
        /**
         * The scan compares each constant's code and returns null for any code other than 0, 1 or
         * 2.
         */
        fun valueOf(value: Int): UsbStatus? {
            for (v in values())
                if (v.value == value) return v
            return null
        }
    }
}
