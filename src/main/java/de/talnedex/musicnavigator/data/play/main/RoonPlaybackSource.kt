/*
 * Exposes playback for this source through a PlayDataHolder created per instance from the tunnel
 * and source. State, time, metadata and commands come from or go to that holder. Info and controls
 * are both derived from the holder's media status subject, so an ERROR status both sets the error
 * flag and empties the control list.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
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

class RoonPlaybackSource(tunnel: MicrocontrollerTunnel, source: PlaySource) : PlaybackSource(source) {
	private val playDataHolder = PlayDataHolder(tunnel, source)

	override fun getPlayInfo(): Flowable<PlayInfo> {
		// LATEST drops all but the newest status when a subscriber falls behind, so it sees the
		// current status rather than a backlog.
		return playDataHolder.mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST)
				.map { it.status }
				.map { status ->
					PlayInfo(
							source.name,
							source.mediaType, false,
							status == PlaybackStatusEntity.ERROR
					)
				}
	}

	override fun getPlayState(): Flowable<PlayState> {
		return playDataHolder.playState
	}

	override fun getMetadata(): Flowable<PlayMetadata> {
		return playDataHolder.metadata
			.map {
				// An empty record gets the source name copied into its first field; non-empty
				// metadata passes through unchanged.
				if (it.isEmpty()) it.copy(source.name) else it
			}
	}

	override fun getAvailableControls(): Flowable<List<PlayControl>> {
		return playDataHolder.mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST)
				.map { mediaStatus ->
					if (mediaStatus.status == PlaybackStatusEntity.ERROR) {
						// An ERROR status offers no controls at all, whatever the repeat and
						// shuffle flags say.
						return@map listOf()
					} else {
						// toMutableList copies CONTROLS, so the additions below never change the
						// shared list. Example: noRepeat false and noShuffle true give PREV, NEXT,
						// PLAY, REPEAT.
						val ctrls = CONTROLS.toMutableList()
						if (!mediaStatus.noRepeat) ctrls += PlayControl.REPEAT
						if (!mediaStatus.noShuffle) ctrls += PlayControl.SHUFFLE
						return@map ctrls
					}
				}
	}

	override fun getTrackTime(): Flowable<TrackTime> {
		return playDataHolder.currentTime
	}

	override fun getCurrentPlayQueueIndex(): Flowable<Int> {
		// A constant -1, as in the default source, instead of a queue position.
		return Flowable.just(-1)
	}

	override fun invokeControlAction(control: PlayControl): Completable {
		// Commands and seeks are handed to the holder unchanged; this class adds no checks of its
		// own.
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
