package de.talnedex.musicnavigator.cache

import androidx.room.Room
import de.talnedex.musicnavigator.cache.db.MediaDatabase
import de.talnedex.musicnavigator.cache.model.CachedBrowseList
import de.talnedex.musicnavigator.cache.model.CachedBrowseRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaDatabaseTest {

    private lateinit var database: MediaDatabase

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MediaDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = database.close()

    private fun row(path: String, index: Int) = CachedBrowseRow(path, index, "TRACK", "Row $path", null, null, null,
        null, null, 5L, null, null, null, false, "upnp:list", false, "")

    @Test
    fun listAndRowsReadBack() {
        val list = CachedBrowseList("upnp:list", "List", 3, null, null, null, null, false, "", null)
        database.cachedListDao().saveList(list)
        database.cachedListDao().updateList(list.copy(updateId = 7L))
        database.cachedRowDao().saveRows(listOf(row("upnp:a", 0), row("upnp:b", 1), row("upnp:c", 2)))

        assertEquals(7L, database.cachedListDao().getList("upnp:list")!!.updateId)
        assertEquals(listOf("upnp:b", "upnp:c"), database.cachedRowDao().getRows("upnp:list", 1, 2).map { it.path }.sorted())
        assertEquals(row("upnp:a", 0), database.cachedRowDao().getRow("upnp:a"))
        assertNull(database.cachedRowDao().getRow("upnp:none"))
    }
}
