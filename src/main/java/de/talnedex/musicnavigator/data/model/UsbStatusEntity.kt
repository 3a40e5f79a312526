/*
 * USB status: NO_USB or one of two numbered USB states.
 */
package de.talnedex.musicnavigator.data.model

enum class UsbStatusEntity {
    NO_USB,
    USB_1,
    USB_2
}
