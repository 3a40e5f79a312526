/*
 * Implements the microcontroller tunnel on top of a TunnelConnection: connect opens the link,
 * builds a CommandProcessor and starts one receive stream whose replies go to the display-info,
 * URL-info or generic reply handlers, whose subjects back most of the exposed observables.
 * Outgoing commands pass through sendCommand or sendCommandRequest, which complete without sending
 * anything unless the state subject holds CONNECTED. Liveness is shared state: each received reply
 * restarts the keep-alive timer and clears the initial-request bookkeeping, while the timer,
 * receive errors and failed initial requests all end in breakConnection. Commands only reach the
 * device after connect has run handleConnectionComplete, where commandProcessor is assigned.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller

import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.data.model.DeviceBrowseListEntity
import de.talnedex.musicnavigator.data.model.DeviceStatusEntity
import de.talnedex.musicnavigator.data.model.MediaStatusEntity
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.VolumeInfoEntity
import de.talnedex.musicnavigator.data.model.tunnel.AlbumArtistEntity
import de.talnedex.musicnavigator.data.model.tunnel.AlbumNameEntity
import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackEntity
import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.PlaybackControlCommand
import de.talnedex.musicnavigator.data.model.tunnel.RdsPsEntity
import de.talnedex.musicnavigator.data.model.tunnel.RdsTextEntity
import de.talnedex.musicnavigator.data.model.tunnel.SelectedPresetEntity
import de.talnedex.musicnavigator.data.model.tunnel.SelectedStationEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingType
import de.talnedex.musicnavigator.data.model.tunnel.SettingsListEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingsUpdatesListEntity
import de.talnedex.musicnavigator.data.model.tunnel.StationSelectionEntity
import de.talnedex.musicnavigator.data.model.tunnel.StationSelectionModeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TotalMediaTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TotalTrackTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TrackArtistEntity
import de.talnedex.musicnavigator.data.model.tunnel.TrackNameEntity
import de.talnedex.musicnavigator.data.model.tunnel.TuningFrequencyEntity
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandId
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessor
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReplyHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.PacketReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.PlayCommand
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.SetVolumeCommand
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DeletePresetRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayAllInfoRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.KeepAliveRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.SelectDeviceRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.SelectPresetRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.SelectStationRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.SelectSubdeviceRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.configurationMenu.ConfigurationMenuRequestProvider
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.SetCryptUrl
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.SetMimeType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.SetUrlRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.UrlInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.UrlInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.AlbumArtistEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.AlbumNameEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.RdsTextEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.TrackArtistEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.TrackNameEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.VolumeInfoEntityMapper

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.net.SocketException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Mostly a thin facade: getters return handler subjects, sometimes mapped to entities, and command
 * methods wrap a request in sendCommandRequest. The connection lifecycle and keep-alive logic
 * further down are the parts that carry state.
 */
open class MicrocontrollerTunnelImpl @Inject constructor(
        internal val connection : TunnelConnection,
        private val commandProcessorFactory: CommandProcessorFactory,
        private val displayInfoHandler : DisplayInfoHandler,
        private val urlInfoHandler : UrlInfoHandler,
        private val commandReplyHandler: CommandReplyHandler
) : MicrocontrollerTunnel {

    companion object {
        /**
         * Period of the keep-alive timer in milliseconds, since keepAlive passes it with
         * TimeUnit.MILLISECONDS, so one tick is 7.5 seconds.
         */
        const val ALIVE_INTERVAL = 7500L
        /**
         * Number of keep-alive ticks allowed without any incoming reply; on the tick whose counter
         * reaches this value the connection is broken.
         */
        const val MAX_FAILED_ALIVE_ATTEMPTS = 3
        /**
         * After this many failed KeepAliveRequest initial requests, the next connect sends a
         * DisplayAllInfoRequest instead, and a failure at that point is reported on
         * connectionError.
         */
        const val MAX_FAILED_INITIAL_REQUESTS = 2
    }

    /**
     * A BehaviorSubject, so new subscribers get the latest state at once and the send guards can
     * read its current value synchronously.
     */
    internal val connectionStateSubject = BehaviorSubject.create<ConnectionStateEntity>()
    /**
     * A PublishSubject, so only subscribers present at the time see an error; it fires only when
     * the fallback full-info initial request fails.
     */
    private var connectionErrorSubject: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Assigned only in handleConnectionComplete, just before CONNECTED is published; the CONNECTED
     * checks in the send methods keep it from being read before then.
     */
    private lateinit var commandProcessor : CommandProcessor
    private var receiveDisposable : Disposable? = null
    private var keepAliveDisposable : Disposable? = null
    private var initialRequestDisposable : Disposable? = null
    /**
     * True while a requested disconnect is in progress, so the receive stream's expected error on
     * close is not reported as a broken connection.
     */
    private var disconnecting = false
    /**
     * Counts failed KeepAliveRequest initial requests across reconnects; reset to 0 when an
     * initial request completes or any reply arrives.
     */
    private var initialRequestFails = 0

    override fun disconnect() : Completable {
        // The flag is set on subscription, not on call, so an unsubscribed Completable has no
        // effect on receive-error handling.
        return connection.disconnect()
                .doOnSubscribe {
                    disconnecting = true
                }
                .doOnComplete {
                    connectionStateSubject.onNext(ConnectionStateEntity.DISCONNECTED)
                    Timber.d("Tunnel disconnected, state = ${connectionStateSubject.value}")
                    // Clears the handler's cached device data, so the next connect finds
                    // masterAddress 0 and sends a full info request.
                    displayInfoHandler.reset()
                    keepAliveDisposable?.dispose()
                    disconnecting = false
                }
    }

    override fun connect(ip : String, newConnection : Boolean): Observable<ConnectionStateEntity> {
        // Each subscriber starts its own connect attempt in doOnSubscribe, and the caller then
        // follows the shared state subject rather than a per-attempt stream.
        return connectionStateSubject.doOnSubscribe {
            Timber.d("Tunnel connect $ip")
            connectionStateSubject.onNext(ConnectionStateEntity.CONNECTING)
            connection.connect(ip)
                    .subscribeOn(Schedulers.io())
                    .subscribe(Action {
                                // Success only means the socket call finished;
                                // handleConnectionComplete still checks isConnected and may break
                                // the connection itself.
                                handleConnectionComplete(newConnection)
                            }, Consumer { error ->
                                Timber.e(error, "Unable to establish tunnel connection to $ip")
                                connectionStateSubject.onNext(ConnectionStateEntity.BROKEN)
                                keepAliveDisposable?.dispose()
                            }
                    )

        }
    }

    override val connectionError: Observable<Throwable> get() {
        return connectionErrorSubject
    }

    override fun masterAddress(): Single<Int> {
        return Single.just(masterAddress)
    }

    /**
     * Falls back to 0 when the handler knows no master device; sendInitialRequest treats 0 as a
     * sign that the device state must be fetched in full.
     */
    protected val masterAddress
        get() = displayInfoHandler.masterDevice ?: 0

    override val playSources: Observable<PlaySourceEntity> get() {
        return displayInfoHandler.playSourceSubject
    }

    override val mediaStatus: Observable<MediaStatusEntity> get() {
        return displayInfoHandler.mediaStatusSubject
    }

    override val sourceSelect: Observable<Int> get() {
        return displayInfoHandler.sourceSelectSubject
    }

    override fun selectSource(source: PlaySourceEntity): Completable {
        // Selection targets the source's own id rather than masterAddress, unlike the power and
        // transport commands below.
        return sendCommandRequest(SelectDeviceRequest(source.id, source.selectCommand))
    }

    override fun selectSubdevice(selectCommand: Int): Completable {
        // Sent without waiting for a confirmation reply.
        return sendCommandRequest(SelectSubdeviceRequest(selectCommand), false)
    }

    override val deviceStatus: Observable<DeviceStatusEntity> get() {
        return displayInfoHandler.deviceStatusSubject
    }

    override fun togglePower(): Completable {
        return sendCommandRequest(CommandRequest(masterAddress, CommandId.TOGGLE_POWER))
    }

    override fun powerOn(): Completable {
        return sendCommandRequest(CommandRequest(masterAddress, CommandId.POWER_ON))
    }

    override fun powerOff(): Completable {
        return sendCommandRequest(CommandRequest(masterAddress, CommandId.POWER_OFF))
    }

    override val browseList: Observable<DeviceBrowseListEntity> get() {
        return displayInfoHandler.listBrowseHandler.listBrowseSubject
    }

    override val favoritesList: Observable<DeviceBrowseListEntity> get() {
        return displayInfoHandler.listBrowseHandler.favoriteListBrowseSubject
    }

    override fun selectItem(sourceId: Int, itemNumber: Int) : Completable {
        return sendCommandRequest(SelectStationRequest(sourceId, itemNumber))
    }

    override fun selectPreset(sourceId: Int, itemNumber: Int) : Completable {
        return sendCommandRequest(SelectPresetRequest(sourceId, itemNumber))
    }

    override fun removePreset(sourceId: Int, presetNumber: Int): Completable {
        return sendCommandRequest(DeletePresetRequest(sourceId, presetNumber))
    }

    override fun addPreset(): Completable {
        return sendCommand(CommandId.CMD_LIKE)
    }

    override val volumeInfo: Observable<VolumeInfoEntity> get() {
        // The mapping runs per subscriber on each volume emission from the handler.
        return displayInfoHandler.volumeSubject.map {
                VolumeInfoEntityMapper.mapToEntity(it)
            }
    }

    override fun setVolume(volume: Int): Completable {
        // Volume changes are sent without confirmation, like volumeUp and volumeDown, so a lost
        // packet is not reported as an error to the caller.
        return sendCommandRequest(SetVolumeCommand(masterAddress, volume), false)
    }

    override fun volumeUp(): Completable {
        return sendCommandRequest(CommandRequest(masterAddress, CommandId.VOLUME_UP), false)
    }

    override fun volumeDown(): Completable {
        return sendCommandRequest(CommandRequest(masterAddress, CommandId.VOLUME_DOWN), false)
    }

    override fun mute(): Completable {
        return sendCommand(CommandId.MUTING)
    }

    override val currentTrackTime: Observable<CurrentTrackTimeEntity> get() {
        return displayInfoHandler.currentTrackTimeSubject
    }

    override val totalMediaTime: Observable<TotalMediaTimeEntity> get() {
        return displayInfoHandler.totalMediaTimeSubject
    }

    override val totalTrackTime: Observable<TotalTrackTimeEntity> get() {
        return displayInfoHandler.totalTrackTimeSubject
    }

    override val albumName: Observable<AlbumNameEntity> get() {
        return displayInfoHandler.appendCommandHandler.albumNameSubject.map {
                AlbumNameEntityMapper.mapFromTunnel(it)
            }
    }

    override val albumArtist: Observable<AlbumArtistEntity> get() {
        return displayInfoHandler.appendCommandHandler.albumArtistSubject.map {
                AlbumArtistEntityMapper.mapFromTunnel(it)
            }
    }

    override val trackName: Observable<TrackNameEntity> get() {
        return displayInfoHandler.appendCommandHandler.trackNameSubject.map {
                TrackNameEntityMapper.mapFromTunnel(it)
            }
    }

    override val trackArtist: Observable<TrackArtistEntity> get() {
        return displayInfoHandler.appendCommandHandler.trackArtistSubject.map {
                TrackArtistEntityMapper.mapFromTunnel(it)
            }
    }

    override val rdsText: Observable<RdsTextEntity> get() {
        return displayInfoHandler.appendCommandHandler.rdsTextSubject.map {
                RdsTextEntityMapper.mapFromTunnel(it)
            }
    }

    override val currentTrack: Observable<CurrentTrackEntity> get() {
        return displayInfoHandler.currentTrackSubject
    }

    override val tuningFrequency: Observable<TuningFrequencyEntity> get() {
        return displayInfoHandler.tuningFrequencySubject
    }

    override val rdsPs: Observable<RdsPsEntity> get() {
        return displayInfoHandler.rdsPsSubject
    }

    override fun stopPlayBack(): Completable {
        return sendCommand(CommandId.STOP)
    }

    override fun togglePlayback(): Completable {
        return sendCommandRequest(PlayCommand(masterAddress))
    }

    override fun prevPlayback(): Completable {
        return sendCommand(CommandId.PREV)
    }

    override fun nextPlayback(): Completable {
        return sendCommand(CommandId.NEXT)
    }

    override fun repeatPlayback(): Completable {
        return sendCommand(CommandId.REPEAT)
    }

    override fun shufflePlayback(): Completable {
        return sendCommand(CommandId.SHUFFLE)
    }

    override fun toggleTray(): Completable {
        return sendCommand(CommandId.TOGGLE_TRAY)
    }

    override fun seekToTime(time: Int): Completable {
        return sendCommandRequest(PlayCommand(masterAddress, time))
    }

    override fun toggleSpA(): Completable {
        return sendCommand(CommandId.SP_A_TOGGLE)
    }

    override fun toogleSpB(): Completable {
        return sendCommand(CommandId.SP_B_TOGGLE)
    }

    override fun turnSpAOn(): Completable {
        return sendCommand(CommandId.SP_A_ON)
    }

    override fun turnSpAOff(): Completable {
        return sendCommand(CommandId.SP_A_OFF)
    }

    override fun turnSpBOn(): Completable {
        return sendCommand(CommandId.SP_B_ON)
    }

    override fun turnSpBOff(): Completable {
        return sendCommand(CommandId.SP_B_OFF)
    }

    override val settings: Observable<SettingsListEntity> get() {
        return displayInfoHandler.listBrowseHandler.settingsSubject
    }

    override val settingUpdates: Observable<SettingsUpdatesListEntity> get() {
        return displayInfoHandler.listBrowseHandler.settingsUpdateSubject
    }

    override fun sendEnterMenu(id: Int, source: Int): Completable {
        // A new provider is created on each call, so it holds no state between enter, leave and
        // update requests.
        return ConfigurationMenuRequestProvider().getEnterRequest(source, id).run {
            sendCommandRequest(this)
        }
    }

    override fun sendLeaveMenu(id: Int, source: Int): Completable {
        return ConfigurationMenuRequestProvider().getLeaveRequest(source, id).run {
            sendCommandRequest(this)
        }
    }

    override fun sendUpdateMenu(setting: SettingEntity): Completable {
        Timber.v("sendUpdateMenu settings: $setting")
        return ConfigurationMenuRequestProvider().getUpdateRequest(setting).run {
            // Slider settings skip the confirmation wait while every other setting type waits for
            // one; for example a TOGGLE-type setting would use send, a SLIDER
            // sendWithoutConfirmation.
            sendCommandRequest(this, setting.type != SettingType.SLIDER)
        }
    }

    override fun sendTrackUrl(sourceId: Int, index: Int, url: String): Completable {
        return sendCommandRequest(SetUrlRequest(sourceId, index, url))
    }

    override fun sendCryptTrackUrl(sourceId: Int, index: Int, url: String): Completable {
        return sendCommandRequest(SetCryptUrl(sourceId, index, url))
    }

    override fun sendTrackMime(sourceId: Int, index: Int, mimeType: MimeTypeEntity, mimeName: String): Completable {
        return sendCommandRequest(SetMimeType(sourceId, index, mimeType, mimeName))
    }

    override val incrementTrackCounter: Observable<Unit> get() {
        return urlInfoHandler.incrementIndexSubject
    }

    override val playlistStopEvent: Observable<Unit> get() {
        return urlInfoHandler.stopCurrentPlaylistSubject
    }

    override val currentUrlHash: Observable<Int> get() {
        return urlInfoHandler.currentUrlHashSubject
    }

    override val nextTrackRequest: Observable<Int> get() {
        return urlInfoHandler.requestTrackSubject
    }

    override fun deviceConfigurationChanged(): Observable<Unit> {
        return displayInfoHandler.deviceConfigurationChangedSubject
    }

    /**
     * Runs on the io thread after the socket connect completes; the order is check the link, build
     * the processor, publish CONNECTED, start receiving, then send the initial request, because
     * that request goes through the CONNECTED guard.
     */
    internal fun handleConnectionComplete(newConnection : Boolean) {
        Timber.d("handleConnectionComplete: connected = ${connection.isConnected()}")
        if (!connection.isConnected()) {
            Timber.e("handleConnectionComplete: connection not connected!!")
            handleConnectError(IllegalStateException("Connection is not connected"))
            return
        }
        try {
            // A SocketException here breaks the connection before CONNECTED is ever published, so
            // subscribers go from CONNECTING straight to BROKEN.
            commandProcessor = commandProcessorFactory.create(connection)
        }
        catch (e : SocketException) {
            Timber.e("handleConnectionComplete: error while initializing connection")
            handleConnectError(e)
            return
        }
        connectionStateSubject.onNext(ConnectionStateEntity.CONNECTED)
        // The receive loop reads on its own thread and hands replies to io; any error that ends
        // the stream itself goes to handleCommandReceiveError.
        receiveDisposable = commandProcessor.receive()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .flatMapCompletable { reply ->
                    handleCommandReceived(reply).onErrorResumeNext {
                        handleCommandParseError(it)
                        Completable.complete()
                    }
                }
                .subscribe(
                        Action {
                            Timber.v("receiveCommand.onComplete: ")
                        },
                        Consumer { handleCommandReceiveError(it) }
                )
        sendInitialRequest(newConnection)
    }

    private fun sendInitialRequest(newConnection : Boolean) {
        // A missing device status counts as no app startup.
        val appStartup = displayInfoHandler.deviceStatusSubject.value?.appStartup ?: false
        Timber.v("sendInitialRequest: newConnection = $newConnection," +
                " masterAddress = ${masterAddress == 0}," +
                " deviceStatus.appStartup = $appStartup")
        // For example, a reconnect with newConnection false, a known master address 5 and no
        // appStartup flag gives firstTime false, so a KeepAliveRequest is sent unless two of those
        // have already failed.
        val firstTime = newConnection || masterAddress == 0 || appStartup
        val request = when
        {
            // Trace with the limit 2: two reconnects whose KeepAliveRequest fails raise the
            // counter to 2, the third reconnect sends DisplayAllInfoRequest, and if that fails
            // too, the error goes to connectionError.
            firstTime || initialRequestFails == MAX_FAILED_INITIAL_REQUESTS ->
            {
                DisplayAllInfoRequest()
            }
            else ->
            {
                KeepAliveRequest(masterAddress)
            }
        }
        // Drops any earlier initial request still in flight so its callbacks cannot change the
        // fail counter for this one.
        initialRequestDisposable?.dispose()
        initialRequestDisposable = sendCommandRequest(request, true)
                .subscribe(
                        Action {
                            Timber.d("sendInitialRequest: onComplete")
                            initialRequestFails = 0
                        },
                        Consumer { error ->
                            Timber.d("sendInitialRequest: onError firstTime = $firstTime, failed = $initialRequestFails")
                            // Only KeepAliveRequest failures are counted; a failed
                            // DisplayAllInfoRequest leaves the counter unchanged, so it stays at
                            // the limit and the next reconnect sends the full request again.
                            if (request is KeepAliveRequest)
                            {
                                initialRequestFails++
                            }
                            else if (request is DisplayAllInfoRequest &&
                                    initialRequestFails == MAX_FAILED_INITIAL_REQUESTS)
                            {
                                Timber.d("sendInitialRequest: go to discovery")
                                connectionErrorSubject.onNext(error)
                            }
                            // Whatever the request type, a failed initial request breaks the
                            // connection.
                            handleConnectError(IllegalStateException("error while send initial request", error))
                        }
                )
    }

    /**
     * The bookkeeping and the keep-alive restart run when this method is called; only the handler
     * dispatch is deferred into the returned Completable, so handler exceptions become Completable
     * errors that the receive loop swallows.
     */
    internal fun handleCommandReceived(reply : CommandReply) : Completable {
        if (reply !is PacketReply) {
            Timber.v("<- $reply")
        }
        // Any incoming reply counts as success of the initial request; disposing it also means its
        // onComplete and onError callbacks no longer run.
        initialRequestDisposable?.let {
            Timber.d("handleCommandReceived: initial request completed")
            initialRequestFails = 0
            it.dispose()
            initialRequestDisposable = null
        }
        // Restarting the timer on every reply makes the tick counter measure silence since the
        // last reply, not time since connect.
        keepAlive()
        return Completable.fromAction {
            redirectReplyToHandler(reply)
        }
    }

    /**
     * Open and protected so a subclass can add reply types; the branch order matters only for a
     * reply that is several of these types at once.
     */
    protected open fun redirectReplyToHandler(reply: CommandReply)
    {
        when {
            reply is DisplayInfoReply -> displayInfoHandler.handle(reply)
            reply is UrlInfoReply -> urlInfoHandler.handle(reply)
            // PacketReply instances are dropped here, and handleCommandReceived also skips logging
            // them.
            reply is PacketReply -> Completable.complete() //ignore
            else -> commandReplyHandler.handle(reply)
        }
    }

    /**
     * Emits only when the latest value has an entry for sourceId, so updates for other sources are
     * filtered out instead of mapped to null.
     */
    protected fun getSelectedStation(sourceId : Int) : Observable<SelectedStationEntity> {
        return displayInfoHandler.listBrowseHandler.selectedStationSubject
                .filter { it.contains(sourceId) }
                .map { it[sourceId] }
    }

    private fun getSelectedPreset(sourceId : Int) : Observable<SelectedPresetEntity> {
        return displayInfoHandler.listBrowseHandler.selectedFavoriteSubject
                .filter { it.contains(sourceId) }
                .map { it[sourceId] }
    }

    private fun getStationSelectionMode(sourceId : Int) : Observable<StationSelectionModeEntity> {
        return displayInfoHandler.listBrowseHandler.selectionMode
                .filter { it.contains(sourceId) }
                .map { it[sourceId] }
    }

    /**
     * combineLatest emits nothing until each of the three streams has emitted for this source at
     * least once; distinctUntilChanged then relies on StationSelectionEntity equality to drop
     * repeats.
     */
    override fun getStationSelectionForSource(sourceId: Int): Observable<StationSelectionEntity> {
        return Observable.combineLatest(getSelectedStation(sourceId),
                getSelectedPreset(sourceId),
                getStationSelectionMode(sourceId),
                Function3<SelectedStationEntity, SelectedPresetEntity, StationSelectionModeEntity, StationSelectionEntity> { station, preset, mode ->
            StationSelectionEntity(mode.mode, preset.preset, station.station)
        }).distinctUntilChanged()
    }

    private fun handleCommandReceiveError(error : Throwable) {
        // The check on DISCONNECTED also covers an error that arrives after disconnect has already
        // completed and cleared the flag.
        if (disconnecting || connectionStateSubject.value == ConnectionStateEntity.DISCONNECTED) {
            return
        }
        Timber.e(error.toString())
        breakConnection()
    }

    private fun handleConnectError(error : Throwable) {
        Timber.e(error, "handleConnectError: ")
        breakConnection()
    }

    /**
     * The state is published in both outcomes of the disconnect, so subscribers always get BROKEN
     * or the given state even when closing the socket fails.
     */
    private fun breakConnection(state : ConnectionStateEntity = ConnectionStateEntity.BROKEN) {
        connection.disconnect().subscribe(Action {
            // The new state is published only after connection.disconnect() finishes.
            connectionStateSubject.onNext(state)
            keepAliveDisposable?.dispose()
            Timber.d("breakConnection: tunnel disconnected, state = ${connectionStateSubject.value}")
        }, Consumer { error ->
            Timber.e(error, "breakConnection: ")
            connectionStateSubject.onNext(state)
            // Disposing the keep-alive here also stops the extra ticks that keep calling
            // breakConnection after the counter passes the limit.
            keepAliveDisposable?.dispose()
        })
    }

    /**
     * Only logs; the failed reply is dropped and the receive stream continues.
     */
    internal fun handleCommandParseError(error : Throwable) {
        Timber.e(error)
    }

    /**
     * Unlike the display and URL streams, these come from the generic reply handler, which
     * receives every reply the other branches do not claim.
     */
    override val playbackControlCommands: Observable<PlaybackControlCommand> get() {
        return commandReplyHandler.playbackControlCommandsSubject
    }

    // Sends keep-alive requests periodically; breaks the connection once failedCount ticks pass without a reply
    private fun keepAlive(failedCount: Int = MAX_FAILED_ALIVE_ATTEMPTS, delayFirst : Boolean = true) {
        // Each call replaces the previous timer, so only one keep-alive loop runs at a time.
        keepAliveDisposable?.dispose()
        // With delayFirst true, ticks 0, 1 and 2 at 7.5, 15 and 22.5 seconds each send a
        // KeepAliveRequest without confirmation, and tick 3 at 30 seconds breaks the connection
        // unless a reply restarted the timer first.
        keepAliveDisposable = Flowable.interval(if (delayFirst) ALIVE_INTERVAL else 0L, ALIVE_INTERVAL, TimeUnit.MILLISECONDS)
                .flatMapCompletable { counter ->
                    when {
                        // Keep-alive sends skip confirmation; a reply to them is seen by
                        // handleCommandReceived, which resets the counter.
                        counter < failedCount ->
                            sendCommandRequest(KeepAliveRequest(masterAddress), false)
                        else -> Completable.fromAction {
                            Timber.d("keepAlive: $counter, terminate connection...")
                            breakConnection()
                        }
                    }
                }
                .subscribe(
                        Action {
                        },
                        Consumer {
                            // Only errors of the timer stream land here; connection state is
                            // changed by breakConnection, not by this handler.
                            Timber.e(it, "keepAlive: ")
                        }
                )
    }

    /**
     * Shortcut for a request to the master address with confirmation, used by the commands that
     * need no extra fields.
     */
    private fun sendCommand(command: Int) : Completable {
        return when
        {
            // When not connected the command is dropped and the Completable completes normally, so
            // callers cannot tell that nothing was sent.
            connectionStateSubject.value != ConnectionStateEntity.CONNECTED -> Completable.complete()
            else -> commandProcessor.send(CommandRequest(masterAddress, command))
        }
    }

    /**
     * confirmation true uses send, which waits for the device's acknowledgement; false uses
     * sendWithoutConfirmation for frequent or repeated commands such as volume steps and
     * keep-alives.
     */
    protected fun sendCommandRequest(request : CommandRequest, confirmation : Boolean = true) : Completable {
        return when
        {
            // Same silent no-op as sendCommand; it also protects the lateinit commandProcessor,
            // which is assigned before CONNECTED is ever published.
            connectionStateSubject.value != ConnectionStateEntity.CONNECTED -> Completable.complete()
            confirmation -> commandProcessor.send(request)
            else -> commandProcessor.sendWithoutConfirmation(request)
        }
    }

}
