package de.talnedex.musicnavigator.data.play.caruso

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

/**
 * PlaybackSource implementation for a Caruso AUX playable.
 *
 * Uses [PlayDataHolder] for tunnel feedback but overrides several flows:
 * - [getPlayInfo] returns `isPlaySource = true`
 * - [getMetadata] starts with the source name as title, followed by the tunnel's track artist stream
 * - [getAvailableControls] always empty — AUX exposes no transport
 * - [getTrackTime] never emits
 * - [getCurrentPlayQueueIndex] always -1 — AUX has no play queue concept
 */
class CarusoAuxPlayableSource(tunnel: MicrocontrollerTunnel, source: PlaySource) :
	PlaybackSource(source) {
	
	private val playDataHolder = PlayDataHolder(tunnel, source)
	
	override fun getPlayInfo(): Flowable<PlayInfo> {
		return Flowable.just(
			PlayInfo(
				title = source.name,
				mediaType = source.mediaType,
				playQueueSupported = false,
				isStream = true,
				customIcon = source.customIcon,
			)
		)
	}
	
	override fun getPlayState(): Flowable<PlayState> = playDataHolder.playState
	
	override fun getMetadata(): Flowable<PlayMetadata> {
		val fallback = Flowable.just(
			PlayMetadata(
				detail1 = source.name,
				detail2 = "",
				detail3 = "",
			)
		)
		// LATEST keeps only the newest artist if the consumer lags behind.
		val trackArtist = playDataHolder.trackArtistSubject
			.toFlowable(BackpressureStrategy.LATEST)
			.map {
				PlayMetadata(
					detail1 = "",
					detail2 = it.name,
					detail3 = "",
				)
			}
		
		// The streams are merged, not combined: the fallback emits first, then each artist update
		// replaces it with an empty title and album. Every item asks for a cover-art refresh.
		return Flowable.merge(fallback, trackArtist).map {
			it.copy(updateCoverArt = true)
		}
	}
	
	override fun getAvailableControls(): Flowable<List<PlayControl>> =
		Flowable.just(emptyList())
	
	/**
	 * Neither emits nor completes, so subscribers never receive a track time.
	 */
	override fun getTrackTime(): Flowable<TrackTime> = Flowable.never()
	
	override fun getCurrentPlayQueueIndex(): Flowable<Int> = Flowable.just(-1)
	
	/**
	 * Unlike AirPlay and Alexa, controls are rejected here rather than forwarded to the tunnel.
	 */
	override fun invokeControlAction(control: PlayControl): Completable =
		Completable.error(IllegalStateException("AUX doesn't support controls"))
	
	override fun seekToTime(time: Int): Completable =
		Completable.error(IllegalStateException("AUX doesn't support seek"))
}
