package de.talnedex.musicnavigator.standin

import android.provider.Settings
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.tunnel.LS9ListEntity
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.BrowseInfoHandler
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.LS9TunnelImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandIns

/** The app's LS9 tunnel browsing the device stand-in's USB tree on 127.0.0.1:7777. */
@RunWith(RobolectricTestRunner::class)
class Ls9StandInTest {

    private val ls9 = RuntimeEnvironment.getApplication().let { app ->
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d68")  // a device always has one
        LS9TunnelImpl(TunnelConnection(port = 7777), app, BrowseInfoHandler())
    }
    private val standIns = StandIns.start()

    @After
    fun tearDown() {
        ls9.disconnect().blockingAwait()
        standIns.stop()
    }

    @Test
    fun connectsBrowsesIntoAFolderAndBack() {
        ls9.setup("127.0.0.1")
        ls9.connect().blockingAwait()
        val pages = ls9.getBrowse().test()
        fun page(path: String): LS9ListEntity = await(path) { pages.values().lastOrNull()?.takeIf { it.path == path } }

        val root = page("/USB")
        assertEquals("127.0.0.1:7777", standIns.ls9.registered)
        assertEquals(listOf("Albums", "Singles", "Intro.mp3"), root.entries.map { it.name })
        assertEquals(listOf(null, null), listOf(root.page, root.totalPages))

        val singles = root.entries[1]
        ls9.selectItem(BrowseRowEntity(singles.path, singles.id, BrowseRowEntityType.CONTAINER, singles.name)).blockingAwait()
        val folder = page("/USB/Singles")
        assertEquals(listOf(20, 1, 3), listOf(folder.entries.size, folder.page, folder.totalPages))
        assertEquals("Single 01.mp3", folder.entries.first().name)

        ls9.back().blockingAwait()
        assertEquals(3, page("/USB").entries.size)
    }
}
