/*
 * Mirrors a device's settings, received as update batches over a microcontroller tunnel, into a
 * stream the domain layer can observe. The constructor watches the current device and, whenever a
 * device first appears, its setup flag changes, or it reports connected, tears down the previous
 * settings subscription and, for set-up devices, starts a new one. Incoming updates are merged by
 * id into a shared map, debounced, and published as a full snapshot through a behavior subject.
 * Outgoing requests go straight to the tunnel, while several query methods return streams that
 * never emit or that complete at once.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.data.mapper.SettingsToUpdateMapper
import de.talnedex.musicnavigator.data.mapper.SettingsUpdateEntityMapper
import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingUpdateEntity
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.model.SettingUpdate
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CarusoDeviceSettingsRepositoryImpl @Inject constructor(
    deviceRepository: DeviceRepository,
    private val tunnel: CarusoMicrocontrollerTunnel
) : DeviceSettingsRepository {

    /**
     * Holds the latest update per setting id, so a later entry with the same id replaces the
     * earlier one; it is touched from the io scheduler and the device callback, so every access
     * locks on this map.
     */
    private val updates = mutableMapOf<Int, SettingUpdateEntity>()
    /**
     * Replaced on each reset, so a Flowable from getSettingsValues obtained earlier completes then
     * and callers must ask again to see the new device's values.
     */
    private var updatesSubject = BehaviorSubject.create<List<SettingUpdateEntity>>()
    private var settingsDisposable = CompositeDisposable()

    private var currentDevice: PlayerDeviceEntity? = null


    init {
        // A connected device passes the filter on every emission, so each such emission resets and
        // resubscribes even when nothing changed.
        deviceRepository.getCurrentDevice()
            .map { PlayerDeviceMapper.mapToEntity(it) }
            .doOnNext { println("carusoDeviceSettingsRepo: device = $it") }
            // React to the first device, a change of its setup state, or a connected device
            .filter { (currentDevice == null || (currentDevice?.setup != it.setup) || it.connectionState == ConnectionStateEntity.CONNECTED) }
            .doOnNext { println("carusoDeviceSettingsRepo: currentDevice = $it") }
            .doOnNext { currentDevice = it }
            .doOnNext {
                // The reset runs before the setup check so that a device whose setup turned false
                // stops delivering settings.
                resetSubscription()
                if (it.setup)
                    subscribeToSettings()
            }
            .subscribe()
    }

    private fun resetSubscription() {
        println("carusoDeviceSettingsRepo: resetSubscription")
        synchronized(updates) { updates.clear() }
        // The map is cleared first so the replacement subject's first snapshot holds only the new
        // device's entries.
        updatesSubject.onComplete()
        updatesSubject = BehaviorSubject.create()
        // A disposed CompositeDisposable disposes anything added to it later, hence the fresh
        // instance.
        settingsDisposable.dispose()
        settingsDisposable = CompositeDisposable()
    }

    private fun subscribeToSettings() {
        settingsDisposable.add(
            tunnel.settingUpdates
                .observeOn(Schedulers.io())
                .map { list ->
                    synchronized(updates) {
                        list.list.forEach {
                            updates[it.id] = it
                        }
                    }
                }
                .debounce(200, TimeUnit.MILLISECONDS)
                .flatMapCompletable {
                    // After the 200 ms debounce, a burst of batches 50 ms apart yields one
                    // snapshot, published 200 ms after the last batch.
                    Completable.fromAction {
                        updatesSubject.onNext(synchronized(updates) { updates.values.toList() })
                    }
                }
                .subscribe({
                           }, {
                    // An error ends the settings stream until the next reset subscribes again.
                    println("carusoDeviceSettingsRepo: getSettingsUpdate: error!!\n$it")
                })
        )
    }

    /**
     * LATEST keeps only the newest snapshot for a slow consumer, and a new subscriber gets the
     * last snapshot at once.
     */
    override fun getSettingsValues(): Flowable<List<SettingUpdate>>
        = updatesSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { list -> list.map { SettingsUpdateEntityMapper.mapFromEntity(it) } }

    override fun sendSettingUpdate(settingRow: SettingRow): Completable {
        println("carusoDeviceSettingsRepo: sendSettingsUpdate: $settingRow")
        return tunnel.sendUpdateMenu(SettingsToUpdateMapper.mapToUpdate(settingRow))
    }

    override fun getSettings(source: Int, parent: Int, rowId: Int): Flowable<List<SettingRow>>
        = Flowable.never()

    override fun getSettingsForSection(parent: Int, from: Int, to: Int): Flowable<List<SettingRow>>
        = Flowable.never()

    override fun clearDatabase(): Completable
        = Completable.complete()

    override fun sendEnterSection(path: String?): Completable {
        println("deviceSettingsRepo: sendEnterSection = $path")
        // Only a null path reaches the device, as menu -1 with 0; any other path completes without
        // sending.
        return if (path == null)
            tunnel.sendEnterMenu(-1, 0)
        else
            Completable.complete()
    }

    override fun sendLeaveSection(path: String?): Completable {
        println("deviceSettingsRepo: sendLeaveSection = $path")
        // Mirrors sendEnterSection: only a null path sends a leave for menu -1.
        return if (path == null)
            tunnel.sendLeaveMenu(-1, 0)
        else
            Completable.complete()
    }

    override fun invokeConfirmedAction(action: SettingRowConfirmedAction): Flowable<SettingRow>
        = Flowable.never()

    override fun checkDeviceSettings(sources: Set<Int>): Completable {
        return Completable.complete()
    }
}
