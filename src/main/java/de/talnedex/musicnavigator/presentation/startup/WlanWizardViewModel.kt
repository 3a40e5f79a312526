/*
 * Drives a multi-step Wi-Fi setup wizard through LiveData that a view observes: currentStep is the
 * position, maxStep how far the user may go, and the Unit-valued fields act as signals. On
 * creation it starts the wizard and, once that completes, loads networks, appends a manual entry
 * and raises maxStep to 1; selecting a network raises it to 3. A network-change listener posts
 * returnToStartup for names that isAccessPointConnection rejects. saveNetwork hands the selected
 * network to the save use case and posts returnToStartup on success.
 */
package de.talnedex.musicnavigator.presentation.startup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.device.GetAvailableNetworks
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkChange
import de.talnedex.musicnavigator.domain.interactor.device.SaveNetworkConfiguration
import de.talnedex.musicnavigator.domain.interactor.device.StartWlanWizard
import de.talnedex.musicnavigator.domain.model.NetworkInfo
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.presentation.mapper.NetworkInfoViewMapper
import de.talnedex.musicnavigator.presentation.model.NetworkInfoView
import de.talnedex.musicnavigator.presentation.model.NetworkInterfaceViewType
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import timber.log.Timber

class WlanWizardViewModel(
    private val getAvailableNetworks: GetAvailableNetworks,
    private val startWlanWizard: StartWlanWizard,
    private val finishWlanWizard: SaveNetworkConfiguration,
    private val listenNetworkChange: ListenNetworkChange,
    private val wifiConnectionManager: WifiConnectionManager
) : ViewModel() {
    val currentStep: MutableLiveData<Int> = MutableLiveData()
    val maxStep: MutableLiveData<Int> = MutableLiveData()

    val availableNetworks: MutableLiveData<List<NetworkInfoView>> = MutableLiveData()
    val selectedNetwork: MutableLiveData<NetworkInfoView> = MutableLiveData()
    val fillNewConfiguration: MutableLiveData<Unit> = MutableLiveData()
    val returnToStartup: MutableLiveData<Unit> = MutableLiveData()
    val startSaveNetworks: MutableLiveData<Unit> = MutableLiveData()
    val showMobileDataAlert: MutableLiveData<Boolean> = MutableLiveData()

    init {
        currentStep.value = 0
        maxStep.value = 0

        startWlanWizard.execute(object : LogErrorCompletableObserver() {
            override fun onComplete() {
                showMobileDataAlert.value = false
                getNetworks()
            }
        })


        // Runs right after the wizard is started; on a mobile connection the alert is shown, and
        // startWlanWizard's onComplete sets it back to false.
        wifiConnectionManager.getCurrentNetworkType().let {
            Timber.v("getCurrentNetworkType: $it")
            if (it == WifiConnectionManager.NetworkType.MOBILE) {
                showMobileDataAlert.value = true
            }
        }
        listenNetworkChange.execute(object : LogErrorFlowableObserver<String>() {
            override fun onNext(t: String) {
                Timber.v("onNetworkChange: $t")
                // An "unknown" name is skipped; every other name that isAccessPointConnection
                // rejects posts returnToStartup.
                if (t == "unknown") return
                if (!isAccessPointConnection(t)) {
                    returnToStartup.value = Unit
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        listenNetworkChange.cancel()
        startWlanWizard.dispose()
        getAvailableNetworks.dispose()
        finishWlanWizard.dispose()
    }

    private fun getNetworks() {
        getAvailableNetworks.execute(object : LogErrorFlowableObserver<List<NetworkInfo>>() {
            override fun onNext(t: List<NetworkInfo>) {
                Timber.v("onNext: $t")
                processNetworks(t.map { NetworkInfoViewMapper.mapToView(it) })
            }
        })
    }

    private fun processNetworks(list: List<NetworkInfoView>) {
        // Reset to 1 on every emission, so a refresh after a network was selected (maxStep 3)
        // drops it back to 1 while selectedNetwork keeps its value.
        maxStep.value = 1
        // A fixed manual entry is always appended last, so the list is never empty: two scanned
        // networks give three entries.
        availableNetworks.value =
            list + NetworkInfoView(
                endpoint = "/network/interfaces/70F11C0B2A5D",
                name = "Manual entering",
                type = NetworkInterfaceViewType.OTHER
            )
    }

    private fun isAccessPointConnection(ssid: String): Boolean {
        // No access point check is done yet; every connection counts as a regular one.
        return false
    }

    /**
     * Does nothing while currentStep is null; nothing here checks maxStep or zero, so from step 0
     * toPrevStep yields -1.
     */
    fun toNextStep() {
        currentStep.value?.let { currentStep.value = it + 1 }
    }

    fun toPrevStep() {
        currentStep.value?.let { currentStep.value = it - 1 }
    }

    fun setStep(step: Int) {
        currentStep.value = step
        // Step 3 pulses fillNewConfiguration: Unit notifies current observers, then null is stored
        // so an observer attaching later is not handed the old Unit.
        if (step == 3) {
            fillNewConfiguration.value = Unit
            fillNewConfiguration.value = null
        }
    }

    fun selectNetwork(network: NetworkInfoView?) {
        // No selection caps navigation at step 1; any selection unlocks up to step 3.
        maxStep.value = if (network == null) 1 else 3
        selectedNetwork.value = network
    }

    /**
     * Needs a selected network: with none, the !! throws NullPointerException after
     * startSaveNetworks has fired. A failed save posts maxStep again, which gives the wizard's
     * buttons back, and returnToStartup is not posted.
     */
    fun saveNetwork() {
        // Signals that saving has begun before the use case is called, so observers see it even if
        // the save then fails.
        startSaveNetworks.value = Unit
        finishWlanWizard.execute(
            object : LogErrorCompletableObserver() {
                override fun onComplete() {
                    Timber.v("saveNetwork:onComplete: ")
                    returnToStartup.value = Unit
                }

                override fun onError(exception: Throwable) {
                    Timber.e(exception, "onError: ")
                    // Assigning the same value still notifies LiveData observers, which is what
                    // makes them react again.
                    maxStep.value = maxStep.value
                }
            },
            NetworkInfoViewMapper.mapFromView(selectedNetwork.value!!)
        )
    }

}
