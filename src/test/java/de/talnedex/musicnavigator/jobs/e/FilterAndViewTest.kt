package de.talnedex.musicnavigator.jobs.e

import android.view.View
import android.widget.EditText
import de.talnedex.musicnavigator.jobs.awaitRow
import de.talnedex.musicnavigator.jobs.front
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.jobs.tapAction
import de.talnedex.musicnavigator.jobs.tapRow
import de.talnedex.musicnavigator.jobs.rowsIn
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** E5: the user filters a media-server list by a term and plays a filtered row; the device's queue is the filtered one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class FilterAndViewTest {

    @Test
    fun filtersAListAndPlaysAFilteredRow(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.openSource(main, "Network")
        host.tapRow(main, "StandIn Music Library")
        host.tapRow(main, "All Tracks")
        host.awaitRow(main, "Open Road")

        host.click(host.front(main)!!.requireView().findViewById(R.id.browseToolbarContextButton))
        host.tapAction(main, "Filter")
        val list = host.front(main)!!.requireView()
        val input = host.await("the filter bar") { list.findViewById<EditText>(R.id.filterInput)?.takeIf { it.isShown } }
        input.setText("ne")
        host.await("the filtered rows") { rowsIn(list).takeIf { it == listOf("Paper Planes", "Neon") } }

        host.tapRow(main, "Paper Planes")
        val device = host.standIns.device
        host.await("the device playing the filtered row") { device.current?.takeIf { it.title == "Paper Planes" } }
        assertEquals("Neon", host.await("a next track sent") { device.next }.title)  // the filtered queue's
    }
}
