/*
 * Packs a device status payload of one to three bytes into one integer bit map. Each flag or small
 * field is exposed as a property read from a fixed bit position. The payload's byte order depends
 * on its length. Properties from spA to usb are getters that are evaluated again on every access.
 * Properties from multiZone to zoneCount are computed once, at construction. Since nothing in the
 * class reassigns bitMap, both kinds report the same values.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.bit
import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits2
import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits3

import java.io.ByteArrayInputStream

class DeviceStatusInfo(private var bitMap: Int = 0) {

    val spA                 get() = bitMap.bit(SP_A)
    val spB                 get() = bitMap.bit(SP_B)
    val muted               get() = bitMap.bit(MUTED)
    val protect             get() = bitMap.bit(PROTECT)
    val overheat            get() = bitMap.bit(OVERHEAT)
    val showSpAb            get() = bitMap.bit(SHOW_SP_AB)
    val on                  get() = bitMap.bit(ON)
    val showVol             get() = bitMap.bit(SHOW_VOL)
    val actZone             get() = bitMap.bits2(ACT_ZONE)
    val spC                 get() = bitMap.bit(SP_C)
    val spD                 get() = bitMap.bit(SP_D)
    /**
     * The two bits starting at bit 14 are passed to UsbStatus.valueOf.
     */
    val usb                 get() = UsbStatus.valueOf(bitMap.bits2(USB_1_2))
    /**
     * This property and the four after it are stored when the object is built, not recomputed on
     * each read.
     */
    val multiZone           = bitMap.bit(MULTI_ZONE)
    val appStandby          = bitMap.bit(APPSTDBY)
    val appStartup          = bitMap.bit(APPSTARTUP)
    val autoMuting          = bitMap.bit(AUTO_MUTING)
    val zoneCount           = bitMap.bits3(ZONE_COUNT)

    companion object {
        private const val SP_A = 0
        private const val SP_B = 1
        private const val MUTED = 2
        private const val PROTECT = 3
        private const val OVERHEAT = 4
        private const val SHOW_SP_AB = 5
        // Bit 6 has no named flag.
        private const val ON = 7
        private const val SHOW_VOL = 8
        private const val ACT_ZONE = 9
        private const val SP_C = 12
        private const val SP_D = 13
        private const val USB_1_2 = 14
        private const val MULTI_ZONE = 16
        private const val APPSTDBY = 17
        private const val APPSTARTUP = 18
        private const val AUTO_MUTING = 19
        private const val ZONE_COUNT = 21

        fun parse(data: ByteArray) =
                DeviceStatusInfo(ByteArrayInputStream(data).let {
                    when (data.size) {
                        // A single byte fills bits 0 to 7 and also sets bit 8, so showVol reads
                        // true. For example, 0x05 becomes 0x105, which has spA and muted set.
                        1 -> 0x100 or it.read()
                        // Two bytes are big-endian: 0x01 0x02 gives 0x0102. Three or more bytes
                        // are little-endian: 0x01 0x02 0x03 gives 0x030201, and any bytes after
                        // the third are ignored.
                        2 -> it.read().shl(8) or it.read()
                        else -> it.read() or it.read().shl(8) or it.read().shl(16)
                    }
                })
    }

    override fun toString(): String {
        return "${this::class.java.simpleName}(spA=$spA, spB=$spB, muted=$muted, protect=$protect, overheat=$overheat," +
                " showSpAb=$showSpAb, on=$on, showVol=$showVol, actZone=$actZone, spC=$spC, spD=$spD, usb=$usb," +
                " multiZone=$multiZone, appStandby=$appStandby, appStartup=$appStartup)"
    }


}
