/*
 * Builds the display-info frames that tell the microcontroller about configuration-menu entries:
 * entering or leaving a menu by id, and pushing a setting's current value. Every frame is
 * MENU_DATA, an opening '{' (123), the ID tag with a two-byte big-endian id, a type-specific tag
 * and payload, then a closing '}' (125). The public getters wrap these bytes in a
 * SettingsUpdateRequest addressed either to the given settings address or to the setting's source.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.configurationMenu

import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DataType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.InformationType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MenuItemType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.SettingsUpdateRequest

class ConfigurationMenuRequestProvider {

    private companion object{
        var OPEN_FIGURE = '{'.code
            private set
        var CLOSE_FIGURE = '}'.code
            private set
    }


    fun getEnterRequest(settingsAddress: Int, id:Int): DisplayInfoRequest{
        return  SettingsUpdateRequest(settingsAddress, getEnter(id))
    }

    fun getLeaveRequest(settingsAddress: Int, id:Int): DisplayInfoRequest{
        return  SettingsUpdateRequest(settingsAddress, getLeave(id))
    }

    /**
     * Picks the payload by setting type: BUTTON and NUMBER_SELECT send one value byte, SLIDER
     * sends two, TEXT_INPUT sends a zero-terminated string and ACTION sends the constant 1. Any
     * other type gives an empty payload, so the request carries no bytes.
     */
    fun getUpdateRequest(setting: SettingEntity): DisplayInfoRequest{
        val info = when(setting.type){
            SettingType.BUTTON -> {
                getForOneByte(setting)
            }
            SettingType.NUMBER_SELECT -> {
                getForSelect(setting)
            }
            SettingType.SLIDER -> {
                getForTwoByte(setting)
            }
            SettingType.TEXT_INPUT -> {
                getForString(setting)
            }
            SettingType.ACTION -> {
                getForAction(setting)
            }

            else -> {
                uByteArrayOf()
            }
        }
        return  SettingsUpdateRequest(setting.source, info)
    }

    /**
     * Id 0x0123 is sent as 0x01, 0x23, and ids above 0xFFFF lose their upper bits, so 0x10123 is
     * sent the same way. ENTER and LEAVE frames differ only in the menu item byte.
     */
    private fun getEnter(id:Int): ByteArray {
        return uByteArrayOf(
            InformationType.MENU_DATA.value,
            OPEN_FIGURE,
            DataType.ID.value,
            (id shr 8) and 0xFF, //high byte ID
            id and 0xFF, //low byte ID
            MenuItemType.ENTER.value,
            CLOSE_FIGURE
        )
    }
    private fun getLeave(id:Int): ByteArray {
        return uByteArrayOf(
            InformationType.MENU_DATA.value,
            OPEN_FIGURE,
            DataType.ID.value,
            (id shr 8) and 0xFF, //high byte ID
            id and 0xFF, //low byte ID
            MenuItemType.LEAVE.value,
            CLOSE_FIGURE
        )
    }

    /**
     * Only the low byte of the value is sent, so 256 goes out as 0, and a null currentValueInt
     * throws a NullPointerException.
     */
    private fun getForOneByte(setting: SettingEntity): ByteArray {
        return uByteArrayOf(
            InformationType.MENU_DATA.value,
            OPEN_FIGURE,
            DataType.ID.value,
            (setting.id shr 8) and 0xFF, //high byte ID
            setting.id and 0xFF, //low byte ID
            DataType.CURRENT_VALUE_8.value,
            setting.currentValueInt!! and 0xFF, //current input value
            CLOSE_FIGURE
        )
    }
    /**
     * Value 300 is sent as 0x01, 0x2C, and values outside 0..65535 keep only their low 16 bits.
     */
    private fun getForTwoByte(setting: SettingEntity): ByteArray {
        return uByteArrayOf(
            InformationType.MENU_DATA.value,
            OPEN_FIGURE,
            DataType.ID.value,
            (setting.id shr 8) and 0xFF, //high byte ID
            setting.id and 0xFF, //low byte ID

            DataType.CURRENT_VALUE_16.value,
            ( setting.currentValueInt!! shr 8) and 0xFF, //high byte
            setting.currentValueInt!! and 0xFF, //low byte
            CLOSE_FIGURE
        )
    }

    /**
     * Unlike the fixed-size frames, the text frame grows with the string: its UTF-8 bytes, a 0
     * byte and then '}' are appended after the CURRENT_VALUE_TEXT tag, so "ab" adds four bytes. A
     * null currentValueString throws.
     */
    private fun getForString(setting: SettingEntity): ByteArray {
        var result = uByteArrayOf(
            InformationType.MENU_DATA.value,
            OPEN_FIGURE,
            DataType.ID.value,
            (setting.id shr 8) and 0xFF, //high byte ID
            setting.id and 0xFF, //low byte ID

            DataType.CURRENT_VALUE_TEXT.value
        )
        result += setting.currentValueString!!.toByteArray(Charsets.UTF_8)
        result += 0.toByte()//needed to end String transfer
        result += CLOSE_FIGURE.toByte()
        return result
    }

    /**
     * Ignores the setting's current value and always sends 1 as its 8-bit value.
     */
    private fun getForAction(setting: SettingEntity): ByteArray {
        return uByteArrayOf(
            InformationType.MENU_DATA.value,
            OPEN_FIGURE,
            DataType.ID.value,
            (setting.id shr 8) and 0xFF, //high byte ID
            setting.id and 0xFF, //low byte ID

            DataType.CURRENT_VALUE_8.value,
            1,
            CLOSE_FIGURE
        )
    }

    /**
     * Uses the same byte layout as getForOneByte.
     */
    private fun getForSelect(setting: SettingEntity): ByteArray {
        return uByteArrayOf(
            InformationType.MENU_DATA.value,
            OPEN_FIGURE,
            DataType.ID.value,
            (setting.id shr 8) and 0xFF, //high byte ID
            setting.id and 0xFF, //low byte ID

            DataType.CURRENT_VALUE_8.value,
            setting.currentValueInt!! and 0xFF, //current input value
            CLOSE_FIGURE
        )
    }
}
