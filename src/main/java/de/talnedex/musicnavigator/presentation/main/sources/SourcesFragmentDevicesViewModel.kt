/*
 * Exposes device state to a sources screen as LiveData. On construction it subscribes to the
 * current player and the device status, and maps each emitted domain object to its view form
 * before storing it. Configured devices are fetched only when loadConfiguredDevices is called.
 * Player selection and power toggling are handed to their interactors without publishing a result.
 * The three reading interactors are disposed in onCleared.
 */
package de.talnedex.musicnavigator.presentation.main.sources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.device.GetConfiguredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus
import de.talnedex.musicnavigator.domain.interactor.device.SetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.ToggleDevicePower
import de.talnedex.musicnavigator.domain.model.DeviceStatus
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.presentation.mapper.DeviceStatusMapper
import de.talnedex.musicnavigator.presentation.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.presentation.model.DeviceStatusView
import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import java.util.ArrayList

import javax.inject.Inject

import timber.log.Timber

class SourcesFragmentDevicesViewModel @Inject constructor(
                                  private val getCurrentPlayer: GetCurrentPlayer,
                                  private val getConfiguredPlayers: GetConfiguredPlayers,
                                  private val setCurrentPlayer: SetCurrentPlayer,
                                  private val getDeviceStatus: GetDeviceStatus,
                                  private val toggleDevicePower: ToggleDevicePower
) : ViewModel() {
    val currentPlayer = MutableLiveData<PlayerDeviceView>()
    val configuredDevices = MutableLiveData<List<PlayerDeviceView>?>()
    val deviceStatus = MutableLiveData<DeviceStatusView>()

    /**
     * Both subscriptions start as soon as the ViewModel is built, so an observer attached later
     * still gets the latest value each LiveData holds.
     */
    init {
        getCurrentPlayer.execute(object : LogErrorFlowableObserver<PlayerDevice>() {
            override fun onNext(t: PlayerDevice) {
                // Assigning value rather than posting requires onNext to arrive on the main
                // thread.
                currentPlayer.value = PlayerDeviceMapper.mapToView(t)
            }
        })
        getDeviceStatus.execute(object : LogErrorFlowableObserver<DeviceStatus>() {
            override fun onNext(t: DeviceStatus) {
                deviceStatus.value = DeviceStatusMapper.mapToView(t)
            }
        })
    }

    override fun onCleared() {
        getCurrentPlayer.dispose()
        getConfiguredPlayers.dispose()
        getDeviceStatus.dispose()
        super.onCleared()
    }

    fun loadConfiguredDevices() {
        getConfiguredPlayers.execute(object : LogErrorFlowableObserver<List<PlayerDevice>>() {
            override fun onNext(t: List<PlayerDevice>) {
                // The list is published and then reset to null at once. Observers active at this
                // moment get it a single time, and anyone observing later sees null instead of an
                // old list, so observers must skip null.
                configuredDevices.value = ArrayList(t.map { PlayerDeviceMapper.mapToView(it) })
                configuredDevices.value = null
            }

            override fun onError(exception: Throwable) {
                Timber.e(exception, "getConfiguredPlayers/onError: $exception")
            }
        })
    }

    fun setCurrentPlayer(player: PlayerDeviceView) {
        // The call is made only once a current player has been received, and the chosen player is
        // mapped back to a domain object and passed as params.
        currentPlayer.value?.also { setCurrentPlayer.execute(params = PlayerDeviceMapper.mapFromView(player)) }
    }

    fun switchPower() {
        toggleDevicePower.execute(LogErrorCompletableObserver())
    }
}
