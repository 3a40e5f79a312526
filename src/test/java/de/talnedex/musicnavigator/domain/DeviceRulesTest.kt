/*
 * Tests AutoConnect and SetVolume against fake repositories, with use cases run on the calling
 * thread through directExecutor and directThread. The device repository fake adds to connected
 * each device set as current, and a "connect" marker for each connect. A test can then read what
 * was connected and in which order.
 */
package de.talnedex.musicnavigator.domain

import de.talnedex.musicnavigator.directExecutor
import de.talnedex.musicnavigator.directThread
import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume
import de.talnedex.musicnavigator.domain.model.AutoConnectMode
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.fake
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class DeviceRulesTest {

    private val device = PlayerDevice("uuid-1", "127.0.0.1", "Living room", "m", "3404", "1.0", "maker", null, null)
    /**
     * Copy-on-write, so the test thread can read entries while other threads add them.
     */
    private val connected = CopyOnWriteArrayList<Any>()

    /**
     * setCurrentDevice and connect record only when their Completables are subscribed to, so an
     * entry shows the use case actually ran that step.
     */
    private fun deviceRepository(mode: AutoConnectMode) = fake<DeviceRepository>(
        "getAutoConnectMode" to { _ -> Observable.just(mode) },
        "getLastConnectedDevice" to { _ -> Single.just(device) },
        "getCurrentDevice" to { _ -> Observable.never<PlayerDevice>() },
        "setCurrentDevice" to { args -> Completable.fromAction { connected.add(args[0]!!) } },
        "connect" to { _ -> Completable.fromAction { connected.add("connect") } },
        "disconnect" to { _ -> Completable.complete() })

    private fun autoConnect(mode: AutoConnectMode, players: Observable<List<PlayerDevice>>) = AutoConnect(
        deviceRepository(mode), fake<DiscoveryRepository>("getPlayers" to { _ -> players }), directExecutor, directThread)

    @Test
    fun fastModeConnectsToTheLastDeviceAtOnce() {
        // In FAST mode, with discovery that never emits, the last device is set as current and
        // connected without waiting.
        autoConnect(AutoConnectMode.FAST, Observable.never()).execute()

        assertEquals(listOf(device, "connect"), connected)
    }

    @Test
    fun discoveryModeWaitsUntilTheLastDeviceIsFoundAndTakesItsNewAddress() {
        // Discovery starts with an empty list, so nothing may be connected yet.
        val players = BehaviorSubject.createDefault(emptyList<PlayerDevice>())
        autoConnect(AutoConnectMode.DISCOVERY, players).execute()
        assertEquals(emptyList<Any>(), connected)

        val moved = device.copy(ip = "127.0.0.2")
        players.onNext(listOf(device.copy(uuid = "other"), moved))

        assertEquals(listOf(moved.copy(setup = true), "connect"), connected)
    }

    @Test
    fun volumeMovesToTheTargetInStepsFromTheDeviceLevel() {
        val sent = CopyOnWriteArrayList<Int>()
        // The fake records each level sent to the device. Calls run on the calling thread here,
        // but sending may still happen later, so the list is copy-on-write.
        val setVolume = SetVolume(fake("setVolume" to { args -> Completable.fromAction { sent.add(args[0] as Int) } }),
            0, 5, directExecutor, directThread)
        // The steps count from this level: from 10 to 23 the values sent are 15, 20, then 23, the
        // last one cut to the target.
        setVolume.syncVolumeLevel(10)

        setVolume.execute(params = 23)

        // Sending may finish after execute returns, so the test polls for up to five seconds until
        // three values arrive.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (sent.size < 3 && System.nanoTime() < deadline) Thread.sleep(10)
        assertEquals(listOf(15, 20, 23), sent)
    }
}
