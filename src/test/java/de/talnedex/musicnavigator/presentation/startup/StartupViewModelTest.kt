/*
 * Checks which StartupState StartupViewModel publishes from two BehaviorSubjects that stand in for
 * the current device and the discovered players. The splash timer runs on a TestScheduler. Every
 * read first idles the main looper. Tests cover a ready device after the splash, setup before
 * ready, falling back to selection on disconnect, welcome versus selection from discovery when no
 * device is current, and discovery alone never ending the splash.
 */
package de.talnedex.musicnavigator.presentation.startup

import android.os.Looper
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled
import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.PermissionRequestedSetting
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.directExecutor
import de.talnedex.musicnavigator.directThread
import de.talnedex.musicnavigator.presentation.model.StartupState
import de.talnedex.musicnavigator.quiet
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartupViewModelTest {

    private val clock = TestScheduler()
    /**
     * BehaviorSubjects replay their latest value to each new subscriber, so a test may emit before
     * or after the viewmodel subscribes.
     */
    private val players = BehaviorSubject.create<List<PlayerDevice>>()
    private val current = BehaviorSubject.create<PlayerDevice>()
    private lateinit var viewModel: StartupViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Only getCurrentDevice is answered; other members go to the delegate from quiet().
        val devices = object : DeviceRepository by quiet() {
            override fun getCurrentDevice() = current
        }
        val discovery = object : DiscoveryRepository by quiet() {
            override fun getPlayers() = players
        }
        viewModel = StartupViewModel(
            GetDiscoveredPlayers(discovery, directExecutor, directThread),
            GetCurrentPlayer(devices, directExecutor, directThread),
            CollectAppLogs(quiet(), directExecutor, directThread),
            SetAutoConnectEnabled(devices, directExecutor, directThread),
            ListenNetworkTypeChange(discovery, directExecutor, directThread),
            quiet(),
            PermissionRequestedSetting(quiet())
        )
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Only the setup flag and connection state vary between calls; the other fields stay fixed.
     */
    private fun player(setup: Boolean, state: ConnectionState) =
        PlayerDevice("uuid", "127.0.0.1", "Living room", "model", "3404", "1", "maker", null, null, setup, state)

    /**
     * Idling the main looper delivers any posted update; the !! throws and fails the test when
     * nothing has been published yet.
     */
    private fun state(): StartupState {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.startupState.value!!
    }

    /**
     * SPLASH_DELAY is read in seconds on the test clock, so advancing by it fires the splash timer
     * with no real waiting.
     */
    private fun endSplash(): StartupState {
        viewModel.startSplashTimer()
        clock.advanceTimeBy(StartupViewModel.SPLASH_DELAY, TimeUnit.SECONDS)
        return state()
    }

    @Test
    fun setUpConnectedDeviceIsReadyAfterSplash() {
        current.onNext(player(setup = true, state = ConnectionState.CONNECTED))

        // Before the timer fires the state stays SPLASH, even with a connected, set-up device.
        assertEquals(StartupState.SPLASH, state())
        assertEquals(StartupState.DEVICE_READY, endSplash())
    }

    @Test
    fun connectedDeviceWithoutSetupIsSetUpThenReady() {
        current.onNext(player(setup = false, state = ConnectionState.CONNECTED))
        assertEquals(StartupState.SETUP_DEVICE, endSplash())

        // After the splash, the device becoming set up moves straight to DEVICE_READY with no
        // second timer.
        current.onNext(player(setup = true, state = ConnectionState.CONNECTED))
        assertEquals(StartupState.DEVICE_READY, state())
    }

    @Test
    fun setupWaitsWhileConnectingAndFallsBackWhenDisconnected() {
        players.onNext(listOf(player(false, ConnectionState.DISCONNECTED)))
        current.onNext(player(setup = false, state = ConnectionState.CONNECTED))
        assertEquals(StartupState.SETUP_DEVICE, endSplash())

        // CONNECTING keeps the setup screen.
        current.onNext(player(setup = false, state = ConnectionState.CONNECTING))
        assertEquals(StartupState.SETUP_DEVICE, state())

        // DISCONNECTED leaves setup for selection; here discovery lists one player.
        current.onNext(player(setup = false, state = ConnectionState.DISCONNECTED))
        assertEquals(StartupState.SELECT_DEVICE, state())
    }

    @Test
    fun withoutCurrentDeviceDiscoveryChoosesWelcomeOrSelection() {
        // No current device is ever emitted in this test, so discovery decides: an empty list
        // gives WELCOME.
        players.onNext(emptyList())
        assertEquals(StartupState.WELCOME, endSplash())

        // After the splash the choice follows each discovery update, in both directions.
        players.onNext(listOf(player(false, ConnectionState.DISCONNECTED)))
        assertEquals(StartupState.SELECT_DEVICE, state())

        players.onNext(emptyList())
        assertEquals(StartupState.WELCOME, state())
    }

    @Test
    fun discoveryDoesNotLeaveTheSplash() {
        // A discovered player before the timer fires does not end the splash.
        players.onNext(listOf(player(false, ConnectionState.DISCONNECTED)))

        assertEquals(StartupState.SPLASH, state())
    }
}
