/*
 * Drives the startup screen flow as a state machine held in startupState. It begins in SPLASH, and
 * after a two-second timer it either asks the activity to run a permission check or, for one build
 * flavor, routes straight to device handling. Streams of discovered players and of the current
 * player update cached fields and move the state among WELCOME, SELECT_DEVICE, SETUP_DEVICE and
 * DEVICE_READY. A network-type stream feeds wlanLost, and sendLogs publishes the path of a
 * collected log archive; onCleared disposes the interactor subscriptions and the splash timer.
 */
package de.talnedex.musicnavigator.presentation.startup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled
import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.PermissionRequestedSetting
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.presentation.BuildConfig
import de.talnedex.musicnavigator.presentation.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.presentation.model.ConnectionStateView
import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.presentation.model.StartupState
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class StartupViewModel @Inject constructor(
    private val getPlayers: GetDiscoveredPlayers,
    private val getCurrentPlayer: GetCurrentPlayer,
    private val collectAppLogs: CollectAppLogs,
    private val setAutoConnectEnabled: SetAutoConnectEnabled,
    private val listenNetworkTypeChange: ListenNetworkTypeChange,
    private val wifiConnectionManager: WifiConnectionManager,
    private val permissionRequested: PermissionRequestedSetting
) : ViewModel() {

    /**
     * Permission result reported to setPermissionGranted; each value leads to a different
     * auto-connect setting there.
     */
    enum class PermissionState {
        GRANTED, DENIED, DENIED_FOREVER
    }

    companion object {
        /**
         * Seconds the splash timer waits before the startup flow continues.
         */
        const val SPLASH_DELAY: Long = 2
    }

    /**
     * Latest current player mapped for the view; null until the first emission, so
     * handleCurrentDevice must only run once it is set.
     */
    private var currentPlayer: PlayerDeviceView? = null
    /**
     * True when the last discovered player list was non-empty; it makes SELECT_DEVICE win over
     * WELCOME.
     */
    private var deviceDiscovered = false
    /**
     * Mirror of the last value posted to wlanLost so that only changes are emitted; it starts
     * false, so an initial WIFI emission posts nothing.
     */
    var isWlanLost = false
    private var splashTimerDisposable: Disposable? = null

    val startupState = MutableLiveData<StartupState>()
    val showWlanWizard = MutableLiveData<Unit>()
    val checkPermission = MutableLiveData<Boolean>()
    val logsArchive = MutableLiveData<String>()
    val wlanLost = MutableLiveData<Boolean>()
    /**
     * Time passed to log collection in sendLogs; stays -1 until logs are first requested.
     */
    var logsTimestamp = -1L
    /**
     * State that was current before the latest change made through updateCurrentState.
     */
    var previousState: StartupState = StartupState.SPLASH

    init {
        Timber.v("init: ")
        listenNetworkTypeChange.execute(object : LogErrorFlowableObserver<WifiConnectionManager.NetworkType>() {
            override fun onNext(networkType: WifiConnectionManager.NetworkType) {
                Timber.v("listenNetworkTypeChange: $networkType, isWlanLost = $isWlanLost")
                // Any type other than WIFI counts as lost, e.g. a switch to mobile data posts true
                // once.
                val wlanLostNew = networkType != WifiConnectionManager.NetworkType.WIFI
                if (isWlanLost != wlanLostNew) {
                    isWlanLost = wlanLostNew
                    wlanLost.value = wlanLostNew
                }
            }
        })

        // This initial value keeps startupState non-null, which the !! in updateCurrentState
        // relies on.
        startupState.value = StartupState.SPLASH
        checkPermission.value = false

        getPlayers.execute(object : LogErrorFlowableObserver<List<PlayerDevice>>() {
            override fun onNext(players: List<PlayerDevice>) {
                deviceDiscovered = players.isNotEmpty()
                // Discovery only switches between WELCOME and SELECT_DEVICE; during splash or
                // device setup a new list is stored but leaves the screen unchanged.
                if (startupState.value == StartupState.WELCOME || startupState.value == StartupState.SELECT_DEVICE) {
                    handleDiscoveredDevices()
                }
            }
        })
        getCurrentPlayer.execute(object : LogErrorFlowableObserver<PlayerDevice>() {
            override fun onNext(player: PlayerDevice) {
                currentPlayer = PlayerDeviceMapper.mapToView(player)
                // During the splash the player is only cached; startupCaruso or
                // setPermissionGranted picks it up after the timer.
                if (startupState.value != StartupState.SPLASH) {
                    handleCurrentDevice()
                }
            }
        })
    }

    fun toAddNewDeviceState() {
        // Cancels a pending splash timer so that it cannot later override this state.
        splashTimerDisposable?.dispose()

        // Set synchronously so that the following call compares against WELCOME and, when devices
        // are known, moves on to SELECT_DEVICE.
        startupState.value = StartupState.WELCOME

        handleDiscoveredDevices()
    }

    fun sendLogs() {
        Timber.v("sendLogs: ")
        logsTimestamp = System.currentTimeMillis()
        collectAppLogs.execute(object : LogErrorFlowableObserver<String>() {
            override fun onNext(file: String) {
                Timber.v("collectLogs/onNext: $file")
                logsArchive.value = file
            }
        }, logsTimestamp)
    }

    fun startSplashTimer() {
        Timber.d("startSplashTimer: ")
        startupState.value = StartupState.SPLASH
        // For this flavor auto-connect is enabled before the wait, and the timer skips the
        // permission check.
        if (BuildConfig.FLAVOR == "caruso") {
            setAutoConnectEnabled.execute(params = true)
        }
        // The action runs on a background thread, hence postValue; the handle is kept so
        // toAddNewDeviceState and onCleared can cancel it.
        splashTimerDisposable = Completable
            .timer(SPLASH_DELAY, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Action {
                @Throws(Exception::class)
                override fun run() {
                    if (BuildConfig.FLAVOR == "caruso") {
                        startupCaruso()
                    } else {
                        // let the activity run the permission check
                        checkPermission.postValue(true)
                    }
                }
            })
    }

    fun isPermissionRequested(): Boolean {
        return permissionRequested.get()
    }

    fun setPermissionRequested() {
        permissionRequested.set(true)
    }

    override fun onCleared() {
        Timber.v("onCleared: ")
        listenNetworkTypeChange.dispose()
        splashTimerDisposable?.dispose()
        getPlayers.dispose()
        getCurrentPlayer.dispose()
        collectAppLogs.dispose()
        super.onCleared()
    }

    private fun startupCaruso() {
        Timber.v("startupCaruso:")
        when {
            currentPlayer != null -> {
                handleCurrentDevice()
            }
            else -> {
                handleDiscoveredDevices()
            }
        }
    }

    /**
     * byRequest marks a result from an explicit request, and only such a result continues the
     * startup flow. Example: DENIED with byRequest false only disables auto-connect, while DENIED
     * with byRequest true enables it and then routes by whether a current player is known.
     */
    fun setPermissionGranted(isGranted: PermissionState, byRequest: Boolean) {
        Timber.d("setPermissionGranted: $isGranted, byRequest = $byRequest")
        when (isGranted) {
            PermissionState.GRANTED -> {
                // On an access-point connection auto-connect is turned off, and after a request
                // the network info is refreshed and the Wi-Fi wizard replaces the normal flow.
                if (isAccessPointConnection()) {
                    setAutoConnectEnabled.execute(params = false)
                    if (byRequest) {
                        wifiConnectionManager.updateNetworkInfo()
                        startConnectionWizard()
                        return
                    }
                } else {
                    setAutoConnectEnabled.execute(params = true)
                }
            }
            PermissionState.DENIED -> {
                setAutoConnectEnabled.execute(params = byRequest)
            }
            PermissionState.DENIED_FOREVER -> {
                setAutoConnectEnabled.execute(params = true)
            }
        }
        // continue the startup flow only after an explicit request
        if (byRequest) {
            if (currentPlayer != null) {
                handleCurrentDevice()
            } else {
                handleDiscoveredDevices()
            }
        }
    }

    private fun startConnectionWizard() {
        Timber.d("startConnectionWizard: ")
        showWlanWizard.postValue(Unit)
    }

    private fun handleDiscoveredDevices() {
        Timber.d("handleDiscoveredDevices: discovered = $deviceDiscovered")
        val currentState = if (deviceDiscovered) StartupState.SELECT_DEVICE else StartupState.WELCOME
        updateCurrentState(currentState)
    }

    /**
     * Branch order matters: a set-up, connected player wins. During SETUP_DEVICE, any state but
     * DISCONNECTED waits and advances only once setup is true. A connected player without setup
     * starts SETUP_DEVICE, and anything else, e.g. DISCONNECTED, falls back to the discovery
     * screens.
     */
    private fun handleCurrentDevice() {
        Timber.d("handleCurrentDevice: ")
        when {
            currentPlayer!!.setup && currentPlayer!!.connectionState == ConnectionStateView.CONNECTED -> {
                updateCurrentState(StartupState.DEVICE_READY)
            }
            startupState.value == StartupState.SETUP_DEVICE && currentPlayer!!.connectionState != ConnectionStateView.DISCONNECTED
            -> { // just wait until the setup is done or the connection isn't failed
                if (currentPlayer!!.setup) {
                    updateCurrentState(StartupState.DEVICE_READY)
                }
            }
            currentPlayer!!.connectionState == ConnectionStateView.CONNECTED -> {
                updateCurrentState(StartupState.SETUP_DEVICE)
            }
            else -> {
                handleDiscoveredDevices()
            }
        }
    }

    /**
     * Ignores repeats and records the previous state; because postValue applies later on the main
     * thread, the comparison sees the last applied value, not a pending one.
     */
    private fun updateCurrentState(state: StartupState) {
        if (startupState.value == state) {
            return
        }
        previousState = startupState.value!!
        startupState.postValue(state)
    }

    private fun isAccessPointConnection(): Boolean {
        // access point detection is not implemented
        return false
    }

}
