/*
 * Exposes an Alexa input on a Caruso device as a playback source. State, track time and control
 * actions come from a tunnel-backed PlayDataHolder, and play info and queue index are fixed
 * streams. The advertised control list is empty. Empty metadata falls back to the source name
 * before cover art is applied.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import io.reactivex.Completable
import io.reactivex.Flowable

class CarusoAlexaPlaybackSource(tunnel: CarusoMicrocontrollerTunnel, source: PlaySource, deviceRepository: DeviceRepository) :
	CarusoPlaybackSource(tunnel, source, deviceRepository) {
	
	/**
	 * One holder feeds the state, metadata, time and control paths below.
	 */
	private val playDataHolder = PlayDataHolder(tunnel, source)
	
	override fun getPlayInfo(): Flowable<PlayInfo> {
		return Flowable.just(
			PlayInfo(
				title = source.name,
				mediaType = source.mediaType,
				playQueueSupported = false,
				isStream = false,
				customIcon = source.customIcon,
			)
		)
	}
	
	override fun getPlayState(): Flowable<PlayState> = playDataHolder.playState
	
	override fun getMetadata(): Flowable<PlayMetadata> = applyDeviceCoverArt(getTextMetadata())

	/**
	 * If the holder's metadata is empty, detail1 is set to the source name.
	 */
	private fun getTextMetadata(): Flowable<PlayMetadata> = playDataHolder.metadata.map { data ->
		if (data.isEmpty()) data.copy(detail1 = source.name) else data
	}

	/**
	 * Emits a single empty list, so no transport buttons are advertised for this input.
	 */
	override fun getAvailableControls(): Flowable<List<PlayControl>> = Flowable.just(emptyList())
	
	/**
	 * A total of 0 is turned into TrackTime(-1, -1, false), which marks the time as unknown.
	 */
	override fun getTrackTime(): Flowable<TrackTime> = playDataHolder.currentTime.map { time ->
		if (time.total == 0) TrackTime(-1, -1, false) else time
	}
	
	override fun getCurrentPlayQueueIndex(): Flowable<Int> = Flowable.just(-1)
	
	/**
	 * Passes the control straight to the holder, even though getAvailableControls advertises none.
	 */
	override fun invokeControlAction(control: PlayControl): Completable = playDataHolder.invokeControlAction(control)
	
	/**
	 * Fails immediately with IllegalStateException.
	 */
	override fun seekToTime(time: Int): Completable = Completable.error(
		IllegalStateException("Alexa doesn't support seek")
	)
}
