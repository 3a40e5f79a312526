/*
 * Checks the display info parsers on hand-built bytes. Fixed-layout parsers read status, media
 * status, volume and tuning. Stateful handlers join text chunks and list parts from
 * DisplayInfoReply objects before publishing on their subjects. The reply helpers prefix the
 * source bytes 01 02, which come back as source id 0x0102, followed by the info id. The menu
 * parser turns nested records into items and updates.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.configurationMenu.ConfigurationMenuParser
import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DisplayInfoParsersTest {

    /**
     * This fixed order makes each expected list read spA, spB, muted, on, showVol, appStandby,
     * appStartup.
     */
    private fun DeviceStatusInfo.flags() = listOf(spA, spB, muted, on, showVol, appStandby, appStartup)

    @Test
    fun `one status byte is the low byte with the volume display bit forced on`() {
        // 0x85 sets bits 0, 2 and 7, and spA, muted and on come out true; showVol is true as well,
        // with no further bit set.
        assertEquals(listOf(true, false, true, true, true, false, false), DeviceStatusInfo.parse(uByteArrayOf(0x85)).flags())
    }

    @Test
    fun `two status bytes are big endian`() {
        // Read as 0x0182, the value sets bits 1, 7 and 8, and spB, on and showVol come out true.
        assertEquals(listOf(false, true, false, true, true, false, false), DeviceStatusInfo.parse(uByteArrayOf(0x01, 0x82)).flags())
    }

    @Test
    fun `three status bytes are little endian`() {
        // Read as 0x060080, the value sets bits 7, 17 and 18, and on, appStandby and appStartup
        // come out true; showVol is not forced in this form.
        assertEquals(listOf(false, false, false, true, false, true, true), DeviceStatusInfo.parse(uByteArrayOf(0x80, 0x00, 0x06)).flags())
    }

    @Test
    fun `media status holds status and mapped media type, a third byte the repeat and shuffle locks`() {
        val map = mapOf(22 to MediaType.INTERNET_RADIO)

        // Only code 22 is mapped, and a type code missing from the map yields UNDEFINED, as the
        // three-byte case shows.
        val two = MediaStatusInfo.parse(uByteArrayOf(0x02, 0xC2), map)
        val three = MediaStatusInfo.parse(uByteArrayOf(0x00, 0x03, 0x03), map)

        assertEquals(MediaStatus.PLAY to MediaType.INTERNET_RADIO, two.status to two.mediaType)
        assertFalse(two.noRepeat || two.noShuffle)
        assertEquals(MediaStatus.PAUSE to MediaType.UNDEFINED, three.status to three.mediaType)
        // The third byte 0x03 sets both locks; with only two bytes, both locks stay false.
        assertTrue(three.noRepeat && three.noShuffle)
    }

    @Test
    fun `volume bytes fill the levels in order and missing ones stay zero`() {
        val volume = VolumeInfo.parse(uByteArrayOf(0x14, 0x00, 0x63, 0x0A))

        // 0x14, 0x00, 0x63 and 0x0A are 20, 0, 99 and 10; the two levels with no byte stay zero.
        assertEquals(listOf(20, 0, 99, 10, 0, 0),
            listOf(volume.level, volume.zeroLevel, volume.maxLevel, volume.levelZ2, volume.levelZ3, volume.levelZ4))
    }

    @Test(expected = IllegalArgumentException::class)
    fun `empty volume data is rejected`() {
        VolumeInfo.parse(ByteArray(0))
    }

    @Test
    fun `tuning frequency is read as range and two bcd parts with flags`() {
        // The BCD digits 08 75 give 87.5, the range byte 0x20 gives MHZ, and the flag bytes 00 84
        // set above and stereo.
        val info = TuningFrequencyInfo.parse(uByteArrayOf(0x20, 0x08, 0x75, 0x00, 0x84))

        assertEquals(87.5f, info.frequency, 0.0001f)
        assertEquals(Range.MHZ, info.range)
        assertEquals(listOf(true, false, false, false, false, true),
            listOf(info.above, info.middle, info.below, info.atten, info.wide, info.stereo))
    }

    @Test(expected = IllegalArgumentException::class)
    fun `tuning frequency with an unknown range is rejected`() {
        // This frame differs from a valid one only in its range byte, and 0x30 is not a known
        // range.
        TuningFrequencyInfo.parse(uByteArrayOf(0x30, 0x08, 0x75, 0x00, 0x00))
    }

    private fun reply(infoId: InfoId, text: String) =
        DisplayInfoReply(1).apply { parse(uByteArrayOf(0x01, 0x02, infoId.value) + text.toByteArray()) }

    @Test
    fun `appended text chunks are joined per source and the whole text emitted again`() {
        val handler = AppendCommandHandler()
        val names = handler.trackNameSubject.test()

        handler.handleCommand(reply(InfoId.TRACK_NAME, "Hel"))
        // The text ends at the NUL, so "junk" is dropped, and the chunk is joined onto "Hel" from
        // the same source.
        handler.handleCommand(reply(InfoId.TRACK_NAME_APPEND, "lo\u0000junk"))

        assertEquals(listOf("Hel", "Hello"), names.values().map { it.name })
        assertEquals(0x0102, names.values()[1].sourceId)
    }

    private fun listReply(type: InformationType, data: ByteArray) =
        DisplayInfoReply(1).apply { parse(uByteArrayOf(0x01, 0x02, InfoId.LIST_BROWSE.value, type.value) + data) }

    @Test
    fun `list parts are held until a part ends with the terminator, then published whole`() {
        val handler = ListBrowseHandler()
        val lists = handler.listBrowseSubject.test()

        // Preset 1 and item 7 come as two big-endian 16-bit fields, then the NUL-ended name; with
        // no terminator yet, nothing is published.
        handler.handle(listReply(InformationType.STATION_LIST, uByteArrayOf(0x00, 0x01, 0x00, 0x07) + "One\u0000".toByteArray()))
        lists.assertNoValues()
        // The item is 0x012C = 300; then FF FF FF FF 00 ends the list, and both rows are published
        // together.
        handler.handle(listReply(InformationType.STATION_LIST_APPEND, uByteArrayOf(0x00, 0x00, 0x01, 0x2C) +
                "Two\u0000".toByteArray() + uByteArrayOf(0xFF, 0xFF, 0xFF, 0xFF, 0x00)))

        val list = lists.values().single()
        assertEquals(0x0102, list.sourceId)
        assertEquals(listOf(Triple(1, 7, "One"), Triple(0, 300, "Two")),
            list.rowList.map { Triple(it.presetNo, it.itemNo, String(it.name)) })
    }

    @Test
    fun `nested menu records become items linked to their parent`() {
        // The second record opens inside the first, so Bass gets parent 1 and is listed before
        // Audio, whose parent is -1.
        val data = uByteArrayOf(0x7B, 0x01, 0x00, 0x01, 0x02, 0x01, 0x04) + "Audio\u0000".toByteArray() +
                uByteArrayOf(0x7B, 0x01, 0x00, 0x02, 0x02, 0x04, 0x04) + "Bass\u0000".toByteArray() +
                uByteArrayOf(0x05, 0x5B, 0x01, 0xFF, 0xFA, 0x00, 0x06, 0x5D, 0x07, 0xFF, 0xFE, 0x7D, 0x7D)

        val items = ConfigurationMenuParser().parseItems(data, 0x0100)

        assertEquals(listOf(Triple(2, 1, MenuItemType.SLIDER), Triple(1, -1, MenuItemType.SUBMENU)),
            items.map { Triple(it.id, it.parentId, it.type) })
        assertEquals(listOf("Bass", "Audio"), items.map { it.itemName })
        // The signed bytes 0xFA, 0x06 and 0xFE read as -6, 6 and -2.
        assertEquals(listOf<Any>(-6, 6), items[0].itemValues)
        assertEquals(-2, items[0].currentValueInt)
    }

    @Test
    fun `menu data records become updates of the named item`() {
        val data = uByteArrayOf(0x7B, 0x01, 0x00, 0x02, 0x06, 0x05, 0x08) + "on\u0000".toByteArray() + uByteArrayOf(0x7D)

        val updates = ConfigurationMenuParser().parseUpdates(data, 0x0100)

        // The single record yields one update for item 2: its value byte 5 becomes the string "5",
        // and its text is "on".
        assertEquals(listOf(ConfigurationMenuItemUpdate(0x0100, 2,
            mapOf(DataType.CURRENT_VALUE_8 to "5", DataType.CURRENT_VALUE_TEXT to "on"))), updates)
    }
}
