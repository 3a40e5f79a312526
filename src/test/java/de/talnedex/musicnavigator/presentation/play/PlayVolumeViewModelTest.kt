package de.talnedex.musicnavigator.presentation.play

import de.talnedex.musicnavigator.domain.interactor.device.ChangeAnalogVolume
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume
import de.talnedex.musicnavigator.domain.interactor.device.ToggleMute
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpA
import de.talnedex.musicnavigator.domain.interactor.device.ToggleSpB
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOff
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpAOn
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOff
import de.talnedex.musicnavigator.domain.interactor.device.TurnSpBOn
import de.talnedex.musicnavigator.domain.interactor.device.VolumeDown
import de.talnedex.musicnavigator.domain.interactor.device.VolumeUp
import de.talnedex.musicnavigator.domain.model.VolumeInfo
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.directExecutor
import de.talnedex.musicnavigator.directThread
import de.talnedex.musicnavigator.presentation.model.AnalogVolumeState
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModel.VolumeKeyEvent
import de.talnedex.musicnavigator.quiet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class PlayVolumeViewModelTest {

    /**
     * Virtual time for all computation-scheduler timers; it moves only through advanceTimeBy, so a
     * test can check just before and exactly at a deadline, as at 349 and 350 ms.
     */
    private val clock = TestScheduler()
    /** What reached the device: absolute levels, "+" and "-" steps. */
    private val sent = mutableListOf<Any>()
    private lateinit var viewModel: PlayVolumeViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Trampoline runs the interactors' IO work on the calling thread, so the Completables
        // below append to sent before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Only the four overridden members answer here; every other repository member goes to the
        // delegate that quiet() returns.
        val device = object : DeviceRepository by quiet() {
            override fun getVolume() = Observable.just(VolumeInfo(10, 0, 40))
            override fun setVolume(volume: Int) = Completable.fromAction { sent += volume }
            override fun volumeUp() = Completable.fromAction { sent += "+" }
            override fun volumeDown() = Completable.fromAction { sent += "-" }
        }
        // SetVolume gets 350 and 7, matching the interval and step size the slider tests observe.
        viewModel = PlayVolumeViewModel(
            GetVolume(device, directExecutor, directThread),
            SetVolume(device, 350, 7, directExecutor, directThread),
            GetDeviceStatus(device, directExecutor, directThread),
            ToggleMute(device, directExecutor, directThread),
            ChangeAnalogVolume(device, directExecutor, directThread),
            VolumeUp(device, directExecutor, directThread),
            VolumeDown(device, directExecutor, directThread),
            ToggleSpA(device, directExecutor, directThread),
            ToggleSpB(device, directExecutor, directThread),
            TurnSpAOn(device, directExecutor, directThread),
            TurnSpAOff(device, directExecutor, directThread),
            TurnSpBOn(device, directExecutor, directThread),
            TurnSpBOff(device, directExecutor, directThread)
        )
    }

    /**
     * Resetting the hooks keeps the test clock and trampoline from leaking into later tests in the
     * same JVM.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun sliderMovesInStepsOfSevenEvery350MsTowardTheNewestTarget() {
        viewModel.onStartVolumeChange()
        // The first step is sent at once: from the reported level 10, one step of 7 toward 40
        // gives 17.
        viewModel.setVolume(40)
        assertEquals(listOf<Any>(17), sent)

        // After one interval the next step lands: 17 + 7 = 24.
        clock.advanceTimeBy(350, MILLISECONDS)
        assertEquals(listOf<Any>(17, 24), sent)

        // 27 is within one step of 24, so the next tick sends 27 itself rather than 31, and only
        // when the full 350 ms have passed.
        viewModel.setVolume(27)
        clock.advanceTimeBy(349, MILLISECONDS)
        assertEquals(listOf<Any>(17, 24), sent)
        clock.advanceTimeBy(1, MILLISECONDS)
        assertEquals(listOf<Any>(17, 24, 27), sent)

        // Once the target is reached, later ticks send nothing.
        clock.advanceTimeBy(2, SECONDS)
        assertEquals(listOf<Any>(17, 24, 27), sent)
    }

    @Test
    fun volumeButtonStopsTheSliderStepping() {
        viewModel.onStartVolumeChange()
        viewModel.setVolume(40)
        // The press sends one "+" and ends the stepping toward 40, so nothing follows it even 2 s
        // later.
        viewModel.volumeUp()

        clock.advanceTimeBy(2, SECONDS)
        assertEquals(listOf<Any>(17, "+"), sent)
    }

    @Test
    fun heldKeyStepsOncePer100MsAndReleaseRearmsIt() {
        // Two presses with no time between them send one step, and a third at 99 ms is still
        // inside the 100 ms window.
        viewModel.onKeyEvent(VolumeKeyEvent.UP)
        viewModel.onKeyEvent(VolumeKeyEvent.UP)
        clock.advanceTimeBy(99, MILLISECONDS)
        viewModel.onKeyEvent(VolumeKeyEvent.UP)
        assertEquals(listOf<Any>("+"), sent)

        clock.advanceTimeBy(1, MILLISECONDS)
        // At 100 ms the window has passed, so the held key steps again.
        viewModel.onKeyEvent(VolumeKeyEvent.UP)
        assertEquals(listOf<Any>("+", "+"), sent)

        // Release re-arms at once: a DOWN press right after it sends without waiting.
        viewModel.onKeyUp()
        viewModel.onKeyEvent(VolumeKeyEvent.DOWN)
        assertEquals(listOf<Any>("+", "+", "-"), sent)
    }

    @Test
    fun analogKnobStepsInItsDirectionAtItsSpeedUntilReleased() {
        viewModel.setAnalogVolume(AnalogVolumeState.INC_SLOW)
        clock.advanceTimeBy(500, MILLISECONDS)
        assertEquals(listOf<Any>("+"), sent)

        // Switching to DEC_FAST ends the increments: three decrements follow within 700 ms.
        viewModel.setAnalogVolume(AnalogVolumeState.DEC_FAST)
        clock.advanceTimeBy(700, MILLISECONDS)
        assertEquals(listOf<Any>("+", "-", "-", "-"), sent)

        // The count is taken 100 ms after release and must then stay fixed for 2 s.
        viewModel.stopAnalogVolume()
        clock.advanceTimeBy(100, MILLISECONDS)
        val afterRelease = sent.size
        clock.advanceTimeBy(2, SECONDS)
        assertEquals(afterRelease, sent.size)
    }
}
