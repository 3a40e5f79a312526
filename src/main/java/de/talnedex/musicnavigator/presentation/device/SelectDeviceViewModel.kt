/*
 * Drives the device selection screen. At construction it subscribes to the discovered players and
 * the discovery mode, and republishes both as LiveData for the view. User actions restart
 * discovery or start setting up a chosen device. Errors from the two subscriptions go to the
 * LogErrorFlowableObserver base, while a failed device setup sets showConnectionError. onCleared
 * disposes the players, mode and setup use cases.
 */
package de.talnedex.musicnavigator.presentation.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.BaseCompletableObserver
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery
import de.talnedex.musicnavigator.domain.interactor.device.StartDeviceSetup
import de.talnedex.musicnavigator.domain.model.DiscoveryMode
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.presentation.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import javax.inject.Inject

import timber.log.Timber

class SelectDeviceViewModel @Inject constructor(
    private val getPlayers: GetDiscoveredPlayers,
    private val getDiscoveryMode: GetDiscoveryMode,
    private val restartDiscovery: RestartDiscovery,
    private val startDeviceSetup: StartDeviceSetup
) : ViewModel() {

    /**
     * Stays null until the first non-empty list of players arrives.
     */
    val discoveredDevices = MutableLiveData<List<PlayerDeviceView>>()
    /**
     * True when discovery is not filtering players, the inverse of DiscoveryMode.filterPlayers.
     */
    val allDevicesMode = MutableLiveData<Boolean>()
    val showConnectionError = MutableLiveData<Boolean>()

    init {
        getPlayers.execute(object : LogErrorFlowableObserver<List<PlayerDevice>>() {
            override fun onNext(t: List<PlayerDevice>) {
                // An empty emission is skipped, so the last non-empty list stays shown instead of
                // being cleared.
                if (t.isEmpty()) return
                discoveredDevices.value = t.map { PlayerDeviceMapper.mapToView(it) }
            }
        })
        getDiscoveryMode.execute(object : LogErrorFlowableObserver<DiscoveryMode>() {
            override fun onNext(t: DiscoveryMode) {
                allDevicesMode.value = !t.filterPlayers
            }
        })
    }

    override fun onCleared() {
        Timber.v("onCleared: ")
        getPlayers.dispose()
        startDeviceSetup.dispose()
        getDiscoveryMode.dispose()
        super.onCleared()
    }

    fun refresh() {
        restartDiscovery.execute()
    }

    fun refreshToggleFilter() {
        Timber.d("refreshToggleFilter")
        // Same restart as refresh, but passes true as the parameter.
        restartDiscovery.execute(params = true)
    }

    fun selectDevice(device: PlayerDeviceView) {
        Timber.d("selectDevice: executing = ${startDeviceSetup.isExecuting()}, device = $device")
        // Taps are ignored while a setup is still running, so a second setup cannot start on top
        // of the first.
        if (startDeviceSetup.isExecuting()) return
        val playerDevice = PlayerDeviceMapper.mapFromView(device)
        startDeviceSetup.execute(object : BaseCompletableObserver() {
            override fun onComplete() {
                Timber.v("onComplete: ")
            }
            override fun onError(exception: Throwable) {
                Timber.e(exception, "selectDevice/onError: $exception")
                // postValue hands the value to the main thread, so it works whichever thread the
                // error arrives on.
                showConnectionError.postValue(true)
            }
        }, playerDevice)
    }

}
