/*
 * Connects automatically to a player device and keeps trying to reconnect. Two sources are merged.
 * The first is a one-time search driven by the auto-connect mode, and the second reconnects to a
 * set-up device that has become broken. Each device either source emits is made the current device
 * and then connected. Disposing the use case runs a repository disconnect.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.AutoConnectMode
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AutoConnect @Inject constructor(
  val deviceRepository: DeviceRepository,
  val discoveryRepository: DiscoveryRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : CompletableUseCase<Void>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseObservable(params: Void?): Completable =
    getConnectPlayer()
      .flatMapCompletable { connectPlayer ->
        log("connectPlayer = $connectPlayer")
        // connect is subscribed only after setCurrentDevice completes, so the order of the two
        // steps is kept.
        deviceRepository.setCurrentDevice(connectPlayer).andThen(deviceRepository.connect())
      }
      .doOnDispose { deviceRepository.disconnect().subscribe() }

  private fun getConnectPlayer(): Observable<PlayerDevice> =
    Observable.merge(listOf(findPlayer(), getReconnectPlayer()))

  /**
   * The mode is read once: the first value other than UNKNOWN is taken and later mode changes are
   * ignored.
   */
  private fun findPlayer(): Observable<PlayerDevice> =
    deviceRepository.getAutoConnectMode()
      .filter { it != AutoConnectMode.UNKNOWN }
      .take(1)
      .flatMap { mode ->
        log("findPlayer: $mode")
        when (mode) {
          AutoConnectMode.FAST -> getFastConnectPlayer()
          AutoConnectMode.DISCOVERY -> getDiscoveredPlayer()
          else -> Observable.never()
        }
      }

  /**
   * In FAST mode, the last connected device and a current device found again at a new IP can both
   * be emitted.
   */
  private fun getFastConnectPlayer(): Observable<PlayerDevice> =
    Observable.merge(getLastPlayer(), getChangedIpPlayer())

  /**
   * If looking up the last device fails, the error is dropped as empty, so the fast path still
   * relies on the changed-IP search.
   */
  private fun getLastPlayer() = deviceRepository.getLastConnectedDevice()
    .toObservable()
    .onErrorResumeNext(Observable.empty())
    .doOnNext { log("getLastPlayer $it") }

  /**
   * switchMap drops the previous search whenever the current device changes. Only a BROKEN device
   * starts a search, and only players with the same uuid but a different ip pass, marked setup =
   * true.
   */
  private fun getChangedIpPlayer(): Observable<PlayerDevice> = deviceRepository.getCurrentDevice()
    .switchMap { device ->
      Observable.just(device)
        .filter { it.connectionState == ConnectionState.BROKEN }
        .flatMap { currentDevice ->
          discoveryRepository.getPlayers()
            .flatMap { players -> Observable.fromIterable(players) }
            .filter { it.uuid == currentDevice.uuid && it.ip != currentDevice.ip }
            .map { it.copy(setup = true) }
        }
    }
    .doOnNext { log("getChangedIpPlayer $it") }

  /**
   * A device is emitted only after the current device has not changed for RECONNECT_DELAY seconds.
   * For example, if it turns BROKEN at t=0 and stays that way, it is emitted at t=5.
   */
  private fun getReconnectPlayer(): Observable<PlayerDevice> =
    deviceRepository.getCurrentDevice()
      .debounce(RECONNECT_DELAY, TimeUnit.SECONDS)
      .filter { it.setup }
      .filter { it.connectionState == ConnectionState.BROKEN }
      .doOnNext { log("getReconnectPlayer $it") }

  private fun getDiscoveredPlayer(): Observable<PlayerDevice> =
    deviceRepository.getLastConnectedDevice()
      .toObservable()
      .switchMap { lastPlayer ->
        log("last player = $lastPlayer")
        discoveryRepository.getPlayers().switchMap { players ->
          Observable.fromIterable(players)
            .filter { it.uuid == lastPlayer.uuid }
            .map { it.copy(setup = true) }
        }
      }
      .distinctUntilChanged()
      .doOnNext { log("getDiscoveredPlayer: $it") }

  private fun log(message: String) = println("AutoConnect: " + message)

  companion object {
    const val RECONNECT_DELAY: Long = 5 // seconds
  }
}
