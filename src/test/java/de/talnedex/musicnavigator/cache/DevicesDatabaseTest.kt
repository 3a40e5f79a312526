package de.talnedex.musicnavigator.cache

import androidx.room.Room
import de.talnedex.musicnavigator.cache.db.DevicesDatabase
import de.talnedex.musicnavigator.cache.model.CachedPlaySource
import de.talnedex.musicnavigator.cache.model.CachedPlayerDevice
import de.talnedex.musicnavigator.cache.model.CachedSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DevicesDatabaseTest {

    private lateinit var database: DevicesDatabase

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DevicesDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = database.close()

    private fun device(uuid: String, time: Long) =
        CachedPlayerDevice(uuid, "10.0.0.1", "Name $uuid", "model", "desc", "1", "maker", null, null, true, time)

    private fun source(id: Int, order: Int) =
        CachedPlaySource("dev1", id, 0x10 + id, "Source $id", "USB_MEDIA", false, true, false, true, null, order)

    private fun setting(value: Int) =
        CachedSetting("dev1", 1, "1/0/7", 7, 0, "LIST", "VISIBLE", "Bass", "a;b", value, null, 0, null, null)

    @Test
    fun savedDevicesAndSourcesReadBack() {
        val devices = database.cachedPlayerDeviceDao()
        devices.savePlayer(device("dev1", 100))
        devices.savePlayer(device("dev2", 200))
        devices.saveLastUsage("dev1", "Renamed", "10.0.0.9", 300)
        database.cachedPlaySourceDao().saveSourceList(listOf(source(2, 1), source(1, 0)))
        database.cachedPlaySourceDao().saveSource(source(3, 2).copy(deviceId = "dev2"))

        assertEquals(setOf("dev1", "dev2"), devices.getAllPlayers().map { it.uuid }.toSet())
        assertEquals(device("dev1", 300).copy(friendlyName = "Renamed", ip = "10.0.0.9"), devices.getLastPlayer())
        assertEquals(listOf(source(1, 0), source(2, 1)), database.cachedPlaySourceDao().getPlayerSources("dev1"))

        devices.deletePlayer("dev1")
        devices.deletePlayer("dev2")
        assertNull(devices.getLastPlayer())
    }

    @Test
    fun settingsFlowableEmitsAgainAfterUpdate() {
        val dao = database.cachedSettingsDao()
        dao.saveSettings(listOf(setting(1)))
        val subscriber = dao.getSettings("dev1", 0, 1).test()
        subscriber.awaitCount(1)

        dao.saveSettings(listOf(setting(2)))

        subscriber.awaitCount(2)
        subscriber.assertValueAt(0, listOf(setting(1)))
        subscriber.assertValueAt(1, listOf(setting(2)))
        subscriber.dispose()
    }
}
