/*
 * Exposes UPnP playback through a PlayDataHolder created per instance from the tunnel and source.
 * Play state, track time and commands pass straight through. Metadata is debounced, and the queue
 * index is read from the holder's current-track subject. Info is one fixed value with both flags
 * false, and control availability is left to the holder, which receives this class's CONTROLS
 * list.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

class UpnpPlaybackSource(tunnel: MicrocontrollerTunnel, source: PlaySource) : PlaybackSource(source) {
	private val playDataHolder = PlayDataHolder(tunnel, source)

	override fun getPlayInfo(): Flowable<PlayInfo> {
		return Flowable.just(
				PlayInfo(
						source.name,
						source.mediaType,
						false,
						false
				)
		)
	}

	override fun getPlayState(): Flowable<PlayState> {
		return playDataHolder.playState
	}

	override fun getMetadata(): Flowable<PlayMetadata> {
		return playDataHolder.metadata
			// only pass on metadata that stayed unchanged for 300 ms
			.debounce(300, TimeUnit.MILLISECONDS)
	}

	override fun getAvailableControls(): Flowable<List<PlayControl>> {
		// CONTROLS is passed in as the base list; the result depends entirely on the holder.
		return playDataHolder.getControlsForMediaStatus(CONTROLS)
	}

	override fun getTrackTime(): Flowable<TrackTime> {
		return playDataHolder.currentTime
	}

	override fun getCurrentPlayQueueIndex(): Flowable<Int> {
		// LATEST keeps only the newest track update for a slow subscriber. Each update is mapped
		// to its currentTrack index, unlike the fixed -1 of the other sources.
		return playDataHolder.currentTrackSubject
				.toFlowable(BackpressureStrategy.LATEST)
				.map { it.currentTrack }
	}

	override fun invokeControlAction(control: PlayControl):Completable {
		// Passed to the holder unchanged, like seekToTime below.
		return playDataHolder.invokeControlAction(control)
	}

	override fun seekToTime(time: Int): Completable {
		return playDataHolder.seekToTime(time)
	}

	private companion object {
		/**
		 * Default available controls.
		 */
		val CONTROLS = listOf(PlayControl.PREV, PlayControl.NEXT, PlayControl.PLAY)
	}
}
