/*
 * Enriches a playback source's metadata, control and time streams with the cover-art info that the
 * microcontroller tunnel reports. The init block turns device-relative cover art into an absolute
 * URL on the current device, decides whether the cover should be redrawn, and pushes the result
 * into a BehaviorSubject. A disconnect of the current device clears the IP and the cover URL.
 * Subclasses pass their own flowables through the apply methods, which combine them with the
 * latest cover-art info. currentDeviceIp, shouldUpdateCoverArt and lastMetadata are shared between
 * the subscriptions and the combine callbacks.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.model.tunnel.CoverArtInfoEntity
import de.talnedex.musicnavigator.data.model.tunnel.PlayScreenSource
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

abstract class CarusoPlaybackSource(
    tunnel: CarusoMicrocontrollerTunnel, source: PlaySource,
    private val deviceRepository: DeviceRepository
) : PlaybackSource(source) {

    companion object {
        /**
         * Sources that get the Deezer control rules in applyDeviceAvailableControls.
         */
        val DEEZER_PLAYBACK_SOURCES = setOf(PlayScreenSource.DEEZER_APP, PlayScreenSource.DEEZER_DEVICE)
    }

    /**
     * Updated on every device emission and cleared on disconnect; used to build and recognize URLs
     * for cover art served by the device.
     */
    var currentDeviceIp: String? = null
    /**
     * Holds the latest cover-art info. combineLatest branches emit nothing until the tunnel has
     * emitted at least once.
     */
    private val coverArtInfoSubject: BehaviorSubject<CoverArtInfoEntity> = BehaviorSubject.create()
    /**
     * One-shot flag: the tunnel subscription sets it, the next combined metadata copies it, and
     * the combine then resets it to false.
     */
    var shouldUpdateCoverArt: Boolean = true

    /**
     * Last metadata built in applyDeviceCoverArt; its coverArt is compared with incoming URLs to
     * detect a changed cover.
     */
    var lastMetadata: PlayMetadata = PlayMetadata("", "", "")

    init {

        tunnel.coverArtInfo
            .flatMap { coverArtInfo ->
                if (coverArtInfo.coverArtUrl == "coverart.jpg") {
                    Observable.just(coverArtInfo.copy(coverArtUrl = "http://$currentDeviceIp/${coverArtInfo.coverArtUrl}"))
                } else {
                    Observable.just(coverArtInfo)
                }
            }
            .subscribe { coverArtInfoEntity: CoverArtInfoEntity ->
                val deviceIp = currentDeviceIp
                // Without a known device, or for cover art served by the device, always update;
                // otherwise only when the URL has changed.
                shouldUpdateCoverArt = when {
                    deviceIp == null -> true
                    coverArtInfoEntity.coverArtUrl.contains(deviceIp) -> true
                    else -> coverArtInfoEntity.coverArtUrl != lastMetadata.coverArt
                }
                // Emitted after the flag is set, so combine callbacks triggered by this emission
                // read the new value.
                coverArtInfoSubject.onNext(coverArtInfoEntity)
            }

        // Every device emission refreshes the IP; only disconnected ones go on to clear state.
        deviceRepository.getCurrentDevice()
            .doOnNext { currentDeviceIp = it.ip }
            .filter { it.connectionState == ConnectionState.DISCONNECTED }
            .subscribe {
                currentDeviceIp = null
                // Re-emits the last info with an empty URL so that combined metadata drops the
                // device cover; does nothing if no info was emitted yet.
                coverArtInfoSubject.value?.copy(coverArtUrl = "")
                    ?.let { coverArtInfoSubject.onNext(it) }
            }

    }

    protected fun applyDeviceCoverArt(getMetadata: Flowable<PlayMetadata>): Flowable<PlayMetadata> {
        // The first metadata goes out unchanged at once, before any cover info exists; after that,
        // combined values follow. getMetadata is subscribed twice.
        return Flowable.merge(
                getMetadata.take(1),
                Flowable.combineLatest(
                    getMetadata, coverArtInfoSubject.toFlowable(BackpressureStrategy.LATEST),
                    BiFunction { metadata: PlayMetadata, coverArtInfo: CoverArtInfoEntity ->
                        lastMetadata = metadata.copy(coverArt = coverArtInfo.coverArtUrl, gracenoteCoverArt = coverArtInfo.gracenote, updateCoverArt = shouldUpdateCoverArt)
                        // Only the first combined value after a cover change requests a redraw;
                        // later metadata-only updates carry false.
                        shouldUpdateCoverArt = false
                        lastMetadata
                    })
            )
    }

    protected fun applyDeviceAvailableControls(getAvailableControls: Flowable<List<PlayControl>>): Flowable<List<PlayControl>> {
        // Raw controls pass through alongside the adjusted list, so one upstream emission can
        // yield both the raw and the filtered list.
        return Flowable.merge(
                getAvailableControls,
                Flowable.combineLatest(
                    getAvailableControls, coverArtInfoSubject.toFlowable(BackpressureStrategy.LATEST),
                    BiFunction { availableControls: List<PlayControl>, coverArtInfo: CoverArtInfoEntity ->
                        when {
                            DEEZER_PLAYBACK_SOURCES.contains(coverArtInfo.playScreenSource) -> bindDeezerControls(availableControls, coverArtInfo)
                            coverArtInfo.playScreenSource == PlayScreenSource.SPOTIFY -> bindSpotifyControls(availableControls, coverArtInfo)
                            else -> availableControls
                        }
                    }
                )
            )
    }

    private fun bindDeezerControls(controls: List<PlayControl>, coverArtInfo: CoverArtInfoEntity): List<PlayControl> {
        val availableControls = controls.toMutableList()
        /*
        The next button is kept by default and only removed when the device reports that
        'next' is not available.
         */
        if (!coverArtInfo.nextEnabled && availableControls.contains(PlayControl.NEXT)) {
            availableControls.remove(PlayControl.NEXT)
        }
        if (!coverArtInfo.prevEnabled &&availableControls.contains(PlayControl.PREV)) {
            availableControls.remove(PlayControl.PREV)
            // For Deezer, shuffle and repeat are removed together with prev.
            if (availableControls.contains(PlayControl.SHUFFLE)) availableControls.remove(
                PlayControl.SHUFFLE
            )
            if (availableControls.contains(PlayControl.REPEAT)) availableControls.remove(
                PlayControl.REPEAT
            )
        }
        return availableControls.toList()
    }

    private fun bindSpotifyControls(controls: List<PlayControl>, coverArtInfo: CoverArtInfoEntity): List<PlayControl> {
        val availableControls = controls.toMutableList()
        if (!coverArtInfo.nextEnabled && availableControls.contains(PlayControl.NEXT)) {
            availableControls.remove(PlayControl.NEXT)
        }
        if (!coverArtInfo.prevEnabled && availableControls.contains(PlayControl.PREV)) {
            availableControls.remove(PlayControl.PREV)
        }
        // For Spotify, shuffle and repeat depend on seek availability rather than on prev.
        if (!coverArtInfo.seekAvailable) {
            if (availableControls.contains(PlayControl.SHUFFLE)) availableControls.remove(PlayControl.SHUFFLE)
            if (availableControls.contains(PlayControl.REPEAT)) availableControls.remove(PlayControl.REPEAT)
        }
        // Both seek buttons are appended after the existing controls without checking whether they
        // are already present.
        if (coverArtInfo.seek15Enabled) {
            availableControls.add(PlayControl.SEEK15FORVARD)
            availableControls.add(PlayControl.SEEK15BACK)
        }

        return availableControls.toList()
    }

    fun applyDeviceTimeControls(getTime: Flowable<TrackTime>): Flowable<TrackTime> {
        return Flowable.merge(
            getTime.takeUntil(coverArtInfoSubject.toFlowable(BackpressureStrategy.LATEST)),
            Flowable.combineLatest(
                getTime, coverArtInfoSubject.toFlowable(BackpressureStrategy.LATEST),
                BiFunction { time: TrackTime, coverArtInfo: CoverArtInfoEntity ->
                    when (coverArtInfo.playScreenSource) {
                        // Only Spotify overrides seek support, using the device's flag.
                        PlayScreenSource.SPOTIFY -> time.copy(seekSupported = coverArtInfo.seekAvailable)
                        else -> time
                    }
                })
        )
    }

}
