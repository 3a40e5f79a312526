/*
 * Receives display info replies from a microcontroller tunnel, parses each payload by its info id,
 * maps it to an entity and publishes it on RxJava subjects that other code subscribes to. `handle`
 * is the single entry point and runs under the instance lock. The 2000 ms timeout callback takes
 * the same lock, so the address-keyed maps are only touched while it is held. A play source for an
 * address is published once both its device identification and media status are known, or after
 * the timeout without a media type. Volume replies choose the master device that device status
 * merging depends on, and `reset` or a configuration change clears the cached state.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller

import de.talnedex.musicnavigator.data.model.DeviceStatusEntity
import de.talnedex.musicnavigator.data.model.MediaStatusEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackEntity
import de.talnedex.musicnavigator.data.model.tunnel.CurrentTrackTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.RdsPsEntity
import de.talnedex.musicnavigator.data.model.tunnel.TotalMediaTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TotalTrackTimeEntity
import de.talnedex.musicnavigator.data.model.tunnel.TuningFrequencyEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.hex
import de.talnedex.musicnavigator.tunnel.microcontroller.core.toHexString
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AppendCommandHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.CurrentTrackInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.CurrentTrackTimeInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DeviceIdentificationInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DeviceStatusInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.HFLevelInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.InfoId
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MediaStatusInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MediaType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.RdsPsInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.TotalMediaTimeInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.TotalTrackTimeInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.TuningFrequencyInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.VolumeInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.CurrentTrackEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.CurrentTrackTimeEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.DeviceStatusEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.MediaStatusEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.PlaySourceEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.RdsPsEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.TotalMediaTimeEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.TotalTrackTimeEntityMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.TuningFrequencyEntityMapper
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * The three source lists are handed unchanged to `PlaySourceEntityMapper.mapFromTunnel`, and
 * `mediaTypesMap` to `MediaStatusInfo.parse`; the class and `handle` are open so they can be
 * overridden.
 */
@Suppress("unused")
open class DisplayInfoHandler @Inject constructor(
    val listBrowseHandler: ListBrowseHandler,
    val appendCommandHandler: AppendCommandHandler,
    private val browsableSources: List<MediaTypeEntity>,
    private val notAvailableSources: List<MediaTypeEntity>,
    private val hiddenSources: List<MediaTypeEntity>,
    private val mediaTypesMap: Map<Int, MediaType>
) {
    companion object {
        /**
         * Milliseconds that `waitForMediaStatus` waits for a media status after a device
         * identification before publishing the source without a media type.
         */
        private const val MEDIA_TYPE_TIMEOUT: Long = 2000
    }

    /**
     * the device that last reported the volume
     */
    var masterDevice: Int? = null
        set(value) {
            // Assigns and logs only when the value differs, so repeated volume replies from the
            // same device log once.
            if (field != value) {
                Timber.d("masterAddress: ${value?.hex()}")
                field = value
            }
        }

    /**
     * A var because `reset` completes this subject and creates a new one, so subscribers of the
     * old subject see completion and must subscribe again; until then it replays every play source
     * ever emitted to late subscribers.
     */
    var playSourceSubject: ReplaySubject<PlaySourceEntity> = ReplaySubject.create()
    val deviceStatusSubject: BehaviorSubject<DeviceStatusEntity> = BehaviorSubject.create()
    /**
     * Replays at most the last 30 media statuses to new subscribers.
     */
    val mediaStatusSubject: ReplaySubject<MediaStatusEntity> = ReplaySubject.createWithSize(30)
    val volumeSubject: BehaviorSubject<VolumeInfo> = BehaviorSubject.create()
    /**
     * Carries the full address of the source a SOURCE_SELECT reply came from.
     */
    val sourceSelectSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val currentTrackTimeSubject: BehaviorSubject<CurrentTrackTimeEntity> = BehaviorSubject.create()
    val totalMediaTimeSubject: BehaviorSubject<TotalMediaTimeEntity> = BehaviorSubject.create()
    val totalTrackTimeSubject: BehaviorSubject<TotalTrackTimeEntity> = BehaviorSubject.create()
    val currentTrackSubject: BehaviorSubject<CurrentTrackEntity> = BehaviorSubject.create()
    val tuningFrequencySubject: BehaviorSubject<TuningFrequencyEntity> = BehaviorSubject.create()
    val rdsPsSubject: BehaviorSubject<RdsPsEntity> = BehaviorSubject.create()
    /**
     * Emits Unit on each configuration change with no replay, after the cached state has been
     * cleared.
     */
    val deviceConfigurationChangedSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Identifications keyed by full address that wait for a media status; an entry is removed once
     * `handleMediaStatus` publishes its play source, which also stops a pending timeout from
     * publishing.
     */
    private val deviceIdentificationMap = HashMap<Int, DeviceIdentificationInfo>()

    /*
     * contains the current media status per address
     */
    private val mediaStatusMap = HashMap<Int, MediaStatusEntity>()

    /*
     * contains the pending media status timeouts per address
     */
    private val sourcesTimeoutDisposables = HashMap<Int, Disposable>()

    /*
     * contains the current device status for a specific device
     */
    private val deviceStatusMap = HashMap<Int, DeviceStatusEntity>()

    /**
     * dispatches a display info reply by its info id
     */
    @Synchronized
    open fun handle(reply: DisplayInfoReply) {
        // A reply with neither id nor data means the device configuration changed; state is
        // cleared before subscribers are told, so they never read stale maps.
        if (reply.infoId == null && reply.infoData == null) {
            Timber.d("Device configuration changed")
            onDeviceConfigurationChange()
            deviceConfigurationChangedSubject.onNext(Unit)
            return
        }

        // Only NO_INFORMATION_AVAILABLE may come without data, which is why the handlers below can
        // use `infoData!!`.
        if (reply.infoData == null && reply.infoId != InfoId.NO_INFORMATION_AVAILABLE) {
            Timber.e("DisplayInfoReply has empty data")
            return
        }

        // Ids not listed fall into the no-op branch; several ids share one handler.
        when (reply.infoId) {
            InfoId.NO_INFORMATION_AVAILABLE -> handleNoInformationAvailable(reply)

            InfoId.DEVICE_IDENTIFICATION,
            InfoId.DEVICE_IDENTIFICATION_2 -> handleDeviceIdentificationReply(reply)

            InfoId.DEVICE_STATUS -> handleDeviceStatus(reply)

            InfoId.MEDIA_STATUS -> handleMediaStatus(reply)

            InfoId.AUDIO_STATUS -> handleAudioStatus(reply)

            InfoId.VOLUME -> handleVolume(reply)

            InfoId.TUNING_FREQUENCY -> handleTuningFrequency(reply)
            InfoId.HF_LEVEL -> handleHFLevel(reply)

            InfoId.SOURCE_SELECT -> handleSourceSelect(reply)

            InfoId.CURRENT_TRACK_TIME -> handleCurrentTrackTime(reply)
            InfoId.TOTAL_TRACK_TIME -> handleTotalTrackTime(reply)
            InfoId.TOTAL_MEDIA_TOME -> handleTotalMediaTime(reply)
            InfoId.CURRENT_TRACK -> handleCurrentTrack(reply)
            InfoId.RDS_PS -> handleRdsPs(reply)

            // Append InfoIDs
            InfoId.RDS_TEXT,
            InfoId.RDS_TEXT_APPEND -> handleRdsText(reply)
            // Track name, artist and album ids and their APPEND variants all go to
            // `appendCommandHandler`, like RDS text, and differ only in logging.
            InfoId.TRACK_NAME,
            InfoId.TRACK_NAME_APPEND -> handleAppendableCommand(reply)
            InfoId.TRACK_ARTIST,
            InfoId.TRACK_ARTIST_APPEND -> handleAppendableCommand(reply)
            InfoId.ALBUM_NAME,
            InfoId.ALBUM_NAME_APPEND -> handleAppendableCommand(reply)
            InfoId.ALBUM_ARTIST,
            InfoId.ALBUM_ARTIST_APPEND -> handleAppendableCommand(reply)

            InfoId.LIST_BROWSE -> handleListBrowse(reply)
            else -> { /* no-op */ }
        }
    }

    /**
     * Unlike a configuration change, also clears `deviceStatusMap`, resets rather than notifies
     * `listBrowseHandler`, and replaces `playSourceSubject`; the BehaviorSubjects keep their last
     * values.
     */
    @Synchronized
    fun reset() {
        Timber.v("reset: ")
        masterDevice = null
        deviceStatusMap.clear()
        deviceIdentificationMap.clear()
        mediaStatusMap.clear()
        // Disposing before clearing stops timers that would otherwise still run after their map
        // entries are gone.
        sourcesTimeoutDisposables.forEach { it.value.dispose() }
        sourcesTimeoutDisposables.clear()
        listBrowseHandler.reset()
        playSourceSubject.onComplete()
        playSourceSubject = ReplaySubject.create()
    }

    /**
     * a device configuration change arrived
     */
    private fun onDeviceConfigurationChange() {
        // Keeps `deviceStatusMap` and `playSourceSubject`, so stored device statuses and play
        // source subscribers survive the change.
        masterDevice = null
        deviceIdentificationMap.clear()
        mediaStatusMap.clear()
        sourcesTimeoutDisposables.forEach { it.value.dispose() }
        sourcesTimeoutDisposables.clear()
        listBrowseHandler.onDeviceConfigurationChange()
    }

    /**
     * reports the source at this address as removed
     */
    private fun handleNoInformationAvailable(reply: DisplayInfoReply) {
        Timber.d("<-- NoInformationAvailable (${reply.fullAddress.hex()})")
        // Publishes a removed entity for this address; no cached map entry is cleared here.
        PlaySourceEntityMapper.mapFromTunnelRemoved(reply).let {
            playSourceSubject.onNext(it)
        }
    }

    private fun handleDeviceIdentificationReply(reply: DisplayInfoReply) {
        // The DEVICE_IDENTIFICATION_2 variant is parsed with the flag set.
        val secondIdentification = (reply.infoId == InfoId.DEVICE_IDENTIFICATION_2)
        DeviceIdentificationInfo.parse(secondIdentification, reply.infoData!!).let {
            Timber.d("<-- address = ${reply.fullAddress.hex()}, $it")
            // A new identification replaces the earlier one for the address; the timeout callback
            // compares by reference, so a replaced identification's timer publishes nothing.
            deviceIdentificationMap[reply.fullAddress] = it

            /*
             * If we already have the media type we can trigger the mapping now,
             * otherwise we have to wait for the media status, but only up to MEDIA_TYPE_TIMEOUT
             */
            val address = reply.fullAddress
            val mediaStatus = mediaStatusMap[address]
            // With a cached media status the source is published at once and the identification
            // stays in the map, so the next media status for this address publishes the source
            // again and then removes the entry.
            if (mediaStatus != null) {
                notifyPlaySource(
                    PlaySourceEntityMapper.mapFromTunnel(
                        id = address,
                        deviceIdentification = it,
                        mediaStatus = mediaStatus,
                        browsableSources = browsableSources,
                        notAvailableSources = notAvailableSources,
                        hiddenSources = hiddenSources
                    )
                )
            } else {
                waitForMediaStatus(reply.fullAddress, it)
            }
        }
    }

    /**
     * wait up to MEDIA_TYPE_TIMEOUT for the media status, then publish the source without media type
     * the timeout is disposed in notifyPlaySource once the media status was received
     */
    private fun waitForMediaStatus(
        address: Int,
        deviceIdentification: DeviceIdentificationInfo
    ) {
        // `delay` emits on another scheduler thread, so the callback takes the instance lock;
        // errors are ignored because only the success value is used.
        val disposable = Single.just(deviceIdentification)
            .delay(MEDIA_TYPE_TIMEOUT, TimeUnit.MILLISECONDS)
            .subscribe({ info, error ->
                synchronized(this) {
                    // Publishes only if this exact object is still stored: e.g. identification A
                    // waits, a media status arrives and removes A, and after 2000 ms the check
                    // fails and nothing is emitted.
                    if (deviceIdentificationMap[address] === info) {
                        Timber.v("waitForMediaStatus: sources Timeout!!! $info")
                        playSourceSubject.onNext(
                            PlaySourceEntityMapper.mapFromTunnelWithoutMediaType(
                                id = address,
                                deviceIdentification = info
                            )
                        )
                    }
                }
            })
        // `put` returns the previous timer for this address, which is disposed so only the newest
        // identification can time out.
        sourcesTimeoutDisposables.put(address, disposable)?.dispose()
    }

    private fun notifyPlaySource(playSourceEntity: PlaySourceEntity) {
        // stop timeout timer
        val disposable = sourcesTimeoutDisposables[playSourceEntity.id]
        if (disposable != null) {
            disposable.dispose()
        }
        playSourceSubject.onNext(playSourceEntity)
    }

    /**
     * receives device status info
     * forwards the merged device status
     */
    private fun handleDeviceStatus(reply: DisplayInfoReply) {
        // Device statuses are stored by device address, the same key `handleVolume` uses for the
        // master, not by full address.
        DeviceStatusInfo.parse(reply.infoData!!).let {
            Timber.d("<-- address = ${reply.fullAddress.hex()}, $it")
            val deviceStatus = DeviceStatusEntityMapper.mapFromTunnel(it)
            deviceStatusMap[reply.deviceAddress] = deviceStatus
            // A null merge result means nothing is published for this reply.
            mergeDeviceStatus(reply.deviceAddress, deviceStatus)?.let {
                deviceStatusSubject.onNext(it)
            }
        }
    }

    /**
     * Without a master the raw status is published. A non-master reply republishes the merged
     * master status, or nothing if the master has none yet. A master reply in standby is published
     * as it is; otherwise it is merged.
     */
    private fun mergeDeviceStatus(address: Int, deviceStatus: DeviceStatusEntity): DeviceStatusEntity? {
        val master = masterDevice ?: return deviceStatus
        return if (address != master) {
            deviceStatusMap[master]?.let { getMergedDeviceStatus(it) }
        } else {
            if (!deviceStatus.appStandby) {
                getMergedDeviceStatus(deviceStatus)
            } else {
                deviceStatus
            }
        }
    }

    /**
     * Takes the first stored status with `appStandby` set, in HashMap order, and copies its
     * `appStandby` and `appStartup` onto the given status. E.g. master 0x10 not in standby, 0x20
     * in standby with startup s, so the master's status is published with standby true and startup
     * s. If none is in standby, the master's stored status is returned.
     */
    private fun getMergedDeviceStatus(deviceStatus: DeviceStatusEntity): DeviceStatusEntity? {
        Timber.v("getMergedDeviceStatus: map = ${deviceStatusMap.entries.map { "(${it.key.hex()}, ${it.value.appStandby})" }}")
        return deviceStatusMap.values.firstOrNull { it.appStandby }?.let {
            deviceStatus.copy(appStandby = it.appStandby, appStartup = it.appStartup)
        } ?: masterDevice?.let {
            deviceStatusMap[it]
        }
    }

    /**
     * merges and publishes the media status
     * completes a pending source mapping for the same address
     * @param reply is the response
     */
    private fun handleMediaStatus(reply: DisplayInfoReply) {
        // The media type in the payload is resolved through the injected `mediaTypesMap`.
        val info = MediaStatusInfo.parse(reply.infoData!!, mediaTypesMap)
        Timber.d("<-- address = ${reply.fullAddress.hex()}, $info, size = ${reply.infoData!!.size} thread = ${Thread.currentThread().name}")
        val address = reply.fullAddress
        // Merged with the cached status before being used for the play source or published.
        val mediaStatus = MediaStatusEntityMapper.mapFromTunnel(reply, info).let {
            mergeMediaStatus(it, address)
        }
        // A waiting identification completes its play source with the merged status;
        // `notifyPlaySource` stops its timer, and removing it keeps later media statuses from
        // republishing.
        deviceIdentificationMap[address]?.let {
            notifyPlaySource(
                PlaySourceEntityMapper.mapFromTunnel(
                    id = address,
                    deviceIdentification = it,
                    mediaStatus = mediaStatus,
                    browsableSources = browsableSources,
                    notAvailableSources = notAvailableSources,
                    hiddenSources = hiddenSources
                )
            )
            deviceIdentificationMap.remove(address)
        }
        Timber.v("handleMediaStatus: $mediaStatus, timestamp = ${System.currentTimeMillis()}")
        // Published for every reply, whether or not a play source was built.
        mediaStatusSubject.onNext(mediaStatus)
    }

    private fun mergeMediaStatus(mediaStatus: MediaStatusEntity, id: Int): MediaStatusEntity {
        // APP_CONTROL statuses are neither merged nor stored, so they never overwrite the cached
        // status.
        if (mediaStatus.mediaType == MediaTypeEntity.APP_CONTROL) {
            return mediaStatus
        }
        // `noRepeat` and `noShuffle` are taken from the stored status, so the first values stored
        // for an address persist: stored noRepeat true, new status false, published and stored
        // true.
        return if (mediaStatusMap.containsKey(id)) {
            mediaStatusMap[id]!!.let {
                mediaStatus.copy(noRepeat = it.noRepeat, noShuffle = it.noShuffle).also {
                    mediaStatusMap[id] = it
                }
            }
        } else {
            mediaStatus.also {
                mediaStatusMap[id] = mediaStatus
            }
        }
    }

    /**
     * audio status is only logged
     */
    private fun handleAudioStatus(reply: DisplayInfoReply) {
        // Logged only; nothing is parsed or published.
        Timber.v("handleAudioStatus: ${reply.infoData!!.toHexString()}")
    }

    /**
     * makes the sending device the master device and notifies volume listeners
     */
    private fun handleVolume(reply: DisplayInfoReply) {
        val volumeInfo = VolumeInfo.parse(reply.infoData!!)
        Timber.d("<-- address = ${reply.fullAddress.hex()}, volume = $volumeInfo")
        // The sender becomes master, so later device status replies merge around it.
        masterDevice = reply.deviceAddress
        volumeSubject.onNext(volumeInfo)
    }

    private fun handleTuningFrequency(reply: DisplayInfoReply) {
        val info = TuningFrequencyInfo.parse(reply.infoData!!)
        Timber.d("<-- $info")
        val mappedData = TuningFrequencyEntityMapper.mapFromTunnel(reply, info)
        tuningFrequencySubject.onNext(mappedData)
    }

    /**
     * HF level is only logged
     */
    private fun handleHFLevel(reply: DisplayInfoReply) {
        // Parsed for the log only; nothing is published.
        val info = HFLevelInfo.parse(reply.infoData!!)
        Timber.v("<-- $info")
    }

    /**
     * the currently active source id is notified here
     */
    private fun handleSourceSelect(reply: DisplayInfoReply) {
        Timber.d("<-- SourceSelect(${reply.fullAddress.hex()})")
        // No payload is parsed; only the full address is published.
        sourceSelectSubject.onNext(reply.fullAddress)
    }

    /**
     * handle the current track time de/notification
     */
    private fun handleCurrentTrackTime(reply: DisplayInfoReply) {
        val info = CurrentTrackTimeInfo.parse(reply.infoData!!)
        Timber.d("<-- from = ${reply.fullAddress.hex()}, $info")
        currentTrackTimeSubject.onNext(
            CurrentTrackTimeEntityMapper.mapFromTunnel(reply, info)
        )
    }
    /**
     * handle the total track time de/notification
     */
    private fun handleTotalTrackTime(reply: DisplayInfoReply) {
        val info = TotalTrackTimeInfo.parse(reply.infoData!!)
        Timber.d("<-- from ${reply.fullAddress.hex()}, $info")
        totalTrackTimeSubject.onNext(
            TotalTrackTimeEntityMapper.mapFromTunnel(reply, info)
        )
    }
    /**
     * handle the total media time de/notification
     */
    private fun handleTotalMediaTime(reply: DisplayInfoReply) {
        val info = TotalMediaTimeInfo.parse(reply.infoData!!)
        Timber.d("<-- from ${reply.fullAddress.hex()}, $info")
        totalMediaTimeSubject.onNext(
            TotalMediaTimeEntityMapper.mapFromTunnel(reply, info)
        )
    }

    /**
     * handle the current track de/notification
     */
    private fun handleCurrentTrack(reply: DisplayInfoReply) {
        Timber.v("handleCurrentTrack: ${reply.infoData!!.toHexString()}")
        val info = CurrentTrackInfo.parse(reply.infoData!!)
        Timber.d("<-- $info")
        currentTrackSubject.onNext(
            CurrentTrackEntityMapper.mapFromTunnel(reply, info)
        )
    }

    /**
     * handles notifications for RDS PS
     */
    private fun handleRdsPs(reply: DisplayInfoReply) {
        Timber.v("handleRdsPs: ${reply.infoId}: [${reply.infoData!!.toHexString()}]")
        val info = RdsPsInfo.parse(reply.infoData!!)
        Timber.d("<-- $info")
        rdsPsSubject.onNext(RdsPsEntityMapper.mapFromTunnel(reply, info))
    }

    /**
     * handles notifications for RDS text
     */
    private fun handleRdsText(reply: DisplayInfoReply) {
        Timber.v("handleRdsText: ${reply.infoId}: [${reply.infoData!!.toHexString()}]")
        // The whole reply, base and APPEND id alike, is passed on to `appendCommandHandler`.
        appendCommandHandler.handleCommand(reply)
    }

    private fun handleAppendableCommand(reply: DisplayInfoReply) {
        Timber.v("handleAppendableCommand: address = ${reply.fullAddress.hex()}, ${reply.infoId}: [${reply.infoData!!.toHexString()}]")
        appendCommandHandler.handleCommand(reply)
    }

    /**
     * handles listBrowse replies
     */
    private fun handleListBrowse(reply: DisplayInfoReply) {
        // Delegated to `listBrowseHandler`, which `reset` and configuration changes also notify.
        listBrowseHandler.handle(reply)
    }
}
