package de.talnedex.musicnavigator.cache

import androidx.room.EmptyResultSetException
import androidx.room.Room
import de.talnedex.musicnavigator.cache.db.AppDatabase
import de.talnedex.musicnavigator.cache.model.support_files.CachedManual
import de.talnedex.musicnavigator.cache.model.support_files.CachedManualContent
import de.talnedex.musicnavigator.cache.model.support_files.CachedSupportFileMetadata
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = database.close()

    @Test
    fun supportFileQueryFailsWithEmptyResultSetWhenNothingMatches() {
        val dao = database.supportFilesDao()
        dao.saveMetadata(CachedSupportFileMetadata("MANUAL/EN", "m", "1", "EN", "Manuals", "MANUAL"))
        dao.saveManual(CachedManual("MANUAL/EN/dev", "MANUAL/EN", "dev", "Manual", "Refs", "", "http://host/u"))
        dao.saveManualContent(listOf(CachedManualContent(0, "MANUAL/EN/dev", 1, "Intro", "http://host/1")))

        val found = dao.getFullManual("dev", "EN").blockingGet()
        assertEquals("Manual", found.manual.title)
        assertEquals(listOf("Intro"), found.entries!!.map { it.title })

        dao.getFullManual("dev", "DE").test().assertError(EmptyResultSetException::class.java)
        dao.getFullManual("other", "EN").test().assertError(EmptyResultSetException::class.java)
    }
}
