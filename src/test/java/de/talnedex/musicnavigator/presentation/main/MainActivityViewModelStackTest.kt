/*
 * Builds a MainActivityViewModel with every use case wired to in-memory repositories and direct
 * executors, so each call runs synchronously and its LiveData can be read right after. Three
 * repositories answer. Devices report one fixed status, sources keep the active PlaySource in a
 * BehaviorSubject that setActiveBrowseSource updates, and browse returns one container row named
 * after the source. The other interfaces come from quiet(). setUp chooses a browsable USB source.
 * The tests then call openNextBrowse, onFragmentMoved and onBackPress and compare the
 * FragmentState of each fragment in currentStack, bottom to top.
 */
package de.talnedex.musicnavigator.presentation.main

import de.talnedex.musicnavigator.domain.interactor.browse.BrowseFavorites
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlaylists
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseSource
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration
import de.talnedex.musicnavigator.domain.interactor.device.AddNewDevice
import de.talnedex.musicnavigator.domain.interactor.device.GetConnectionError
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentDeviceRemoved
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDevicePoweredOff
import de.talnedex.musicnavigator.domain.interactor.device.GetHideBrowse
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDevicePoweredOn
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive
import de.talnedex.musicnavigator.domain.interactor.source.GetActiveBrowseSource
import de.talnedex.musicnavigator.domain.interactor.source.ResetActiveBrowseSource
import de.talnedex.musicnavigator.domain.interactor.source.SetAcceptBrowseSourceChange
import de.talnedex.musicnavigator.domain.interactor.source.SetActiveBrowseSource
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseRowType
import de.talnedex.musicnavigator.domain.model.DeviceStatus
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import de.talnedex.musicnavigator.directExecutor
import de.talnedex.musicnavigator.directThread
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.FragmentState
import de.talnedex.musicnavigator.presentation.model.FragmentState.BACKGROUND
import de.talnedex.musicnavigator.presentation.model.FragmentState.BROWSE_CURRENT
import de.talnedex.musicnavigator.presentation.model.FragmentState.BROWSE_FOLDED
import de.talnedex.musicnavigator.presentation.model.FragmentState.BROWSE_HIDDEN
import de.talnedex.musicnavigator.presentation.model.FragmentState.BROWSE_OPEN
import de.talnedex.musicnavigator.presentation.model.FragmentState.BROWSE_STACKED
import de.talnedex.musicnavigator.presentation.model.FragmentState.ROOT
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.MoveDirections.LEFT
import de.talnedex.musicnavigator.presentation.model.MoveDirections.RIGHT
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.quiet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelStackTest {

    /**
     * Starts on a CD source that cannot be browsed. As a BehaviorSubject it replays the latest
     * source to each new subscriber, which is how GetActiveBrowseSource sees a change.
     */
    private val activeSource = BehaviorSubject.createDefault(PlaySource(0, 0, "CD", browsable = false))
    private lateinit var viewModel: MainActivityViewModel

    @Before
    fun setUp() {
        // Delegating to quiet() supplies every member not overridden here.
        val devices = object : DeviceRepository by quiet() {
            // Emits one status, once, and its eleven flags stay the same in every test.
            override fun getDeviceStatus() = Observable.just(
                DeviceStatus(true, false, false, false, true, false, true, true, false, false, false))
        }
        val sources = object : SourceRepository by quiet() {
            override fun getActiveBrowseSource() = activeSource
            // Completes by pushing the source into activeSource, so reads after the set return it.
            override fun setActiveBrowseSource(source: PlaySource) = Completable.fromAction { activeSource.onNext(source) }
        }
        val browse = object : BrowseRepository by quiet() {
            // Every source browses to the same container row at usb:/, named after the source.
            override fun browseSource(source: PlaySource) = Single.just(
                BrowseRow("usb:/", 0, BrowseRowType.CONTAINER, source.name, null, null, null, null, null,
                    null, null, null, null, null, hasContextMenu = false, disabled = false, info = null))
        }
        val discovery = quiet<DiscoveryRepository>()
        val player = quiet<LocalPlayer>()
        // Every use case gets directExecutor and directThread, so results come back on the calling
        // thread.
        viewModel = MainActivityViewModel(
            GetCurrentPlayer(devices, directExecutor, directThread),
            GetCurrentDeviceRemoved(devices, directExecutor, directThread),
            GetConnectionError(devices, directExecutor, directThread),
            GetActiveBrowseSource(sources, directExecutor, directThread),
            SetActiveBrowseSource(sources, devices, directExecutor, directThread),
            SetAcceptBrowseSourceChange(sources, directExecutor, directThread),
            ResetActiveBrowseSource(sources, directExecutor, directThread),
            GetHideBrowse(devices, sources, directExecutor, directThread),
            BrowseSource(browse, directExecutor, directThread),
            BrowsePlaylists(browse, directExecutor, directThread),
            BrowseFavorites(browse, directExecutor, directThread),
            GetBrowseConfiguration(browse, directExecutor, directThread),
            AddNewDevice(devices, discovery, directExecutor, directThread),
            ClearQueue(player, directExecutor, directThread),
            GetDevicePoweredOff(devices, directExecutor, directThread),
            MonitorDevicePoweredOn(discovery, devices, directExecutor, directThread),
            ListenNetworkTypeChange(discovery, directExecutor, directThread),
            SetAutoConnectEnabled(devices, directExecutor, directThread),
            GetQueueActive(player, directExecutor, directThread),
            quiet()
        )
        // Choosing a browsable, available source switches mainState to BROWSE and opens the
        // source's root level, which is where every test starts.
        viewModel.setActiveSource(PlaySourceView(1, 1, "USB", MediaTypeView.USB_MEDIA, browsable = true, available = true))
    }

    /**
     * A container row whose path is usb:/ plus the name, such as usb:/a.
     */
    private fun row(name: String) = BrowseRowView("usb:/$name", 0, BrowseRowViewType.CONTAINER, name)

    /**
     * Lists the states from the bottom of the stack to the top. The !! fails the test if no stack
     * was posted.
     */
    private fun states(): List<FragmentState> = viewModel.currentStack.value!!.fragments.map { it.fragmentState }

    /**
     * The root plus two opened rows gives three browse levels above ROOT and BACKGROUND.
     */
    private fun browseThreeLevels() {
        viewModel.openNextBrowse(row("a"))
        viewModel.openNextBrowse(row("b"))
    }

    @Test
    fun choosingASourceOpensItsRootAboveSourcesAndBackground() {
        assertEquals(MainState.BROWSE, viewModel.mainState.value)
        // ROOT and BACKGROUND stay at the bottom, and the source's root is the only browse level,
        // marked current.
        assertEquals(listOf(ROOT, BACKGROUND, BROWSE_CURRENT), states())
    }

    @Test
    fun openingRowsKeepsThePreviousLevelOpenAndStacksOlderOnes() {
        browseThreeLevels()

        // The newest level is current, the one below it stays open, and older levels are stacked.
        assertEquals(listOf(ROOT, BACKGROUND, BROWSE_STACKED, BROWSE_OPEN, BROWSE_CURRENT), states())
    }

    @Test
    fun movesSlideLevelsOneStepAndStopAtTheNewest() {
        browseThreeLevels()

        // Each RIGHT shifts the states of the older levels one step: the stacked level opens and
        // the open one folds, while the newest stays current.
        viewModel.onFragmentMoved(RIGHT)
        assertEquals(listOf(ROOT, BACKGROUND, BROWSE_OPEN, BROWSE_FOLDED, BROWSE_CURRENT), states())
        viewModel.onFragmentMoved(RIGHT)
        // A second RIGHT folds the oldest level and hides the middle one. Two RIGHT moves are
        // undone by two LEFT moves.
        assertEquals(listOf(ROOT, BACKGROUND, BROWSE_FOLDED, BROWSE_HIDDEN, BROWSE_CURRENT), states())
        viewModel.onFragmentMoved(LEFT)
        assertEquals(listOf(ROOT, BACKGROUND, BROWSE_OPEN, BROWSE_FOLDED, BROWSE_CURRENT), states())
        viewModel.onFragmentMoved(LEFT)
        assertEquals(listOf(ROOT, BACKGROUND, BROWSE_STACKED, BROWSE_OPEN, BROWSE_CURRENT), states())
        // LEFT from the starting layout changes nothing, since the newest levels are already fully
        // shown.
        viewModel.onFragmentMoved(LEFT)
        assertEquals(listOf(ROOT, BACKGROUND, BROWSE_STACKED, BROWSE_OPEN, BROWSE_CURRENT), states())
    }

    @Test
    fun backPopsTheNewestLevelAndPromotesTheOnesBelow() {
        browseThreeLevels()

        // true tells the caller that the view model used the back press.
        assertTrue(viewModel.onBackPress())
        assertEquals(listOf(ROOT, BACKGROUND, BROWSE_OPEN, BROWSE_CURRENT), states())
        assertTrue(viewModel.onBackPress())
        // Two pops make the source root current again, with nothing stacked.
        assertEquals(listOf(ROOT, BACKGROUND, BROWSE_CURRENT), states())
    }

    @Test
    fun backAtTheSourceRootLeavesBrowsingForTheSourceList() {
        // Back at the root of a source is still handled, but it switches mainState to SOURCES.
        assertTrue(viewModel.onBackPress())

        assertEquals(MainState.SOURCES, viewModel.mainState.value)
    }

    @Test
    fun backOnTheSourceListIsLeftToTheActivity() {
        viewModel.onBackPress()

        // On the source list the view model returns false, so the back press is left to the
        // activity.
        assertFalse(viewModel.onBackPress())
    }
}
