package de.talnedex.musicnavigator.cache

import androidx.room.EmptyResultSetException
import androidx.room.Room
import de.talnedex.musicnavigator.cache.db.AirableCacheDatabase
import de.talnedex.musicnavigator.cache.model.CachedAirableAction
import de.talnedex.musicnavigator.cache.model.CachedAirableList
import de.talnedex.musicnavigator.cache.model.CachedAirableRelations
import de.talnedex.musicnavigator.cache.model.CachedAirableRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AirableCacheDatabaseTest {

    private lateinit var database: AirableCacheDatabase

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AirableCacheDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = database.close()

    private fun row(id: String, index: Int) = CachedAirableRow(id = id, index = index, name = "Row $id",
        url = "http://host/$id", duration = 10L, info = "", tags = "")

    @Test
    fun listRowsRelationsAndActionsReadBack() {
        val dao = database.airableCacheDao()
        val list = CachedAirableList(id = "s|i|list", title = "List", url = "http://host/list", size = 2, info = "", tags = "")
        dao.saveList(list)
        dao.addRelations(listOf(CachedAirableRelations(0, "s|i|list", "s|i|b", 1),
            CachedAirableRelations(0, "s|i|list", "s|i|a", 0)))
        dao.saveRows(listOf(row("s|i|a", 5), row("s|i|b", 6)))
        dao.saveActions(listOf(CachedAirableAction("s|i|fav", "Favourite", "http://host/fav", null, "s|i|a")))

        assertEquals(list, dao.getList("s|i|list").blockingGet())
        val rows = dao.getRowsForList("s|i|list").blockingGet()
        assertEquals(listOf("s|i|a" to 0, "s|i|b" to 1), rows.map { it.row.id to it.relation.rowIndex })
        assertEquals(listOf("Favourite"), dao.getRowWithActions("s|i|a").blockingGet().actions!!.map { it.title })
        assertEquals(emptyList<CachedAirableAction>(), dao.getRowWithActions("s|i|b").blockingGet().actions)
        assertEquals(row("s|i|b", 6), dao.getRow("s|i|b").blockingGet())
        dao.getRow("s|i|none").test().assertError(EmptyResultSetException::class.java)
    }
}
