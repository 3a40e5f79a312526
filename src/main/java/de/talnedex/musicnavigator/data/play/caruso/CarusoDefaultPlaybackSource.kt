/*
 * Supplies an inert playback source for the Caruso device. Every stream emits one constant value,
 * except track time, which never emits. Commands fail instead of acting, so callers get an error
 * signal rather than a silent no-op.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.PlaybackStatus
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import io.reactivex.Completable
import io.reactivex.Flowable

class CarusoDefaultPlaybackSource(
    source: PlaySource
) : PlaybackSource(source) {

    override fun getPlayInfo(): Flowable<PlayInfo> {
        // The fourth PlayInfo flag is fixed true here, while the Bluetooth source fixes it false.
        return Flowable.just(
            PlayInfo(source.name, source.mediaType, false, true)
        )
    }

    override fun getPlayState(): Flowable<PlayState> {
        // Emits a single state of not playing, with status NONE and normal repeat, then completes.
        return Flowable.just(
            PlayState(false, PlaybackStatus.NONE, MediaRepeat.NORMAL_PLAY)
        )
    }

    override fun getMetadata(): Flowable<PlayMetadata> {
        return Flowable.just(
            PlayMetadata(source.name, "", "")
        )
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return Flowable.just(emptyList())
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        // Flowable.never neither emits nor completes, so subscribers receive no track time at all
        // rather than a zero value.
        return Flowable.never()
    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        // The index is fixed at -1, the same value the external-app source returns.
        return Flowable.just(-1)
    }

    override fun invokeControlAction(control: PlayControl): Completable {
        // Completable.error reports the exception to the subscriber when it subscribes. Nothing is
        // thrown at call time, and the control is not acted on.
        return Completable.error(IllegalStateException("Default playback source doesn't support controls"))
    }

    override fun seekToTime(time: Int): Completable {
        return Completable.error(IllegalStateException("Default playback source doesn't support seek"))
    }

}
