/*
 * Backs the welcome screen. It hides a refresh control for five seconds after creation and after
 * each discovery restart, then posts that the control may be shown. It also publishes whether
 * discovery runs in all-devices mode. refresh and refreshToggleFilter restart discovery and rerun
 * the timer.
 */
package de.talnedex.musicnavigator.presentation.startup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery
import de.talnedex.musicnavigator.domain.model.DiscoveryMode
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class WelcomeFragmentViewModel @Inject constructor(
    private val getDiscoveryMode: GetDiscoveryMode,
    private val restartDiscovery: RestartDiscovery
) : ViewModel() {

    /**
     * Assigned by startTimer, which init calls, so it is set before onCleared disposes it; each
     * restart replaces it with the newest timer.
     */
    private lateinit var timerDisposable: Disposable
    /**
     * Cold timer that is reused; every subscription starts a fresh five-second wait.
     */
    private val timerCompletable: Completable = Completable.timer(5, TimeUnit.SECONDS)

    val showRefresh = MutableLiveData<Boolean>()
    val allDevicesMode = MutableLiveData<Boolean>()

    init {
        startTimer()
        getDiscoveryMode.execute(object : LogErrorFlowableObserver<DiscoveryMode>() {
            override fun onNext(mode: DiscoveryMode) {
                // Inverted: all-devices mode is true when the player filter is off.
                allDevicesMode.value = !mode.filterPlayers
            }
        })
    }

    override fun onCleared() {
        timerDisposable.dispose()
        getDiscoveryMode.dispose()
        super.onCleared()
    }

    fun refresh() {
        Timber.d("refresh")
        restartDiscovery.execute()
        startTimer()
    }

    fun refreshToggleFilter() {
        Timber.d("refreshToggleFilter")
        // Passes true to the restart, unlike refresh, which uses the default parameter.
        restartDiscovery.execute(params = true)
        startTimer()
    }

    /**
     * Posts false on subscription and true when the timer completes on a scheduler thread, so both
     * values go through postValue.
     */
    private fun startTimer() {
        timerDisposable = timerCompletable
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(Consumer { showRefresh.postValue(false) })
            .subscribe(Action { showRefresh.postValue(true) })
    }
}
