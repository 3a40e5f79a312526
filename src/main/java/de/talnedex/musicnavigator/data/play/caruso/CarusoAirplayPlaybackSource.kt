/*
 * Exposes an AirPlay input on a Caruso device as a playback source. Play state, track time and
 * control actions come from one PlayDataHolder fed by the tunnel. Play info, the PREV/NEXT/PLAY
 * control list and the queue index are fixed single-item streams. Empty text metadata is filled
 * with the source name before applyDeviceCoverArt adds cover art.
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

class CarusoAirplayPlaybackSource(tunnel: CarusoMicrocontrollerTunnel, source: PlaySource, deviceRepository: DeviceRepository) :
	CarusoPlaybackSource(tunnel, source, deviceRepository) {
	
	/**
	 * Shared by getPlayState, getTextMetadata, getTrackTime and invokeControlAction, so all of
	 * them read the same tunnel feed.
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
	 * An empty record gets the source name in detail1, so the display shows the input's name
	 * instead of nothing.
	 */
	private fun getTextMetadata(): Flowable<PlayMetadata> = playDataHolder.metadata.map { data ->
		if (data.isEmpty()) data.copy(detail1 = source.name) else data
	}

	override fun getAvailableControls(): Flowable<List<PlayControl>> = Flowable.just(CONTROLS)
	
	/**
	 * A total of 0 means the length is unknown, so it becomes the sentinel TrackTime(-1, -1,
	 * false); any nonzero total passes through unchanged.
	 */
	override fun getTrackTime(): Flowable<TrackTime> = playDataHolder.currentTime.map { time ->
		if (time.total == 0) TrackTime(-1, -1, false) else time
	}
	
	/**
	 * Always -1, matching playQueueSupported = false in getPlayInfo.
	 */
	override fun getCurrentPlayQueueIndex(): Flowable<Int> = Flowable.just(-1)
	
	override fun invokeControlAction(control: PlayControl): Completable = playDataHolder.invokeControlAction(control)
	
	/**
	 * Subscribers get the IllegalStateException at once, and nothing is sent over the tunnel.
	 */
	override fun seekToTime(time: Int): Completable = Completable.error(
		IllegalStateException("AirPlay doesn't support seek")
	)
	
	private companion object {
		val CONTROLS = listOf(
			PlayControl.PREV,
			PlayControl.NEXT,
			PlayControl.PLAY
		)
	}
}
