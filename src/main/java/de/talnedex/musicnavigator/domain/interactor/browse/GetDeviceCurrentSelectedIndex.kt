/*
 * Emits the list index the device is currently on. It follows play info and, on every change,
 * switches either to the station selection for radio media types or to the play queue index for
 * everything else. switchMap drops the previous inner stream, so only the source matching the
 * latest media type feeds the output.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.StationSelectionMode
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.repository.PlayRepository

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Takes no input; params is unused, so callers pass null.
 */
class GetDeviceCurrentSelectedIndex @Inject internal constructor(
        private val playRepository: PlayRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : FlowableUseCase<Int, Void>(threadExecutor, postExecutionThread) {

    public override fun buildUseCaseObservable(params: Void?): Flowable<Int> {
        // Entering radio mode first emits -1 from Flowable.just, then station values; station 0 in
        // STATION mode gives 1, any other mode gives -1.
        return playRepository.getPlayInfo().switchMap { playInfo: PlayInfo -> if (RADIO_SOURCES.contains(playInfo.mediaType)) {
            // in radio mode the current station is the current index
            Flowable
                    .merge(Flowable.just(-1), // init with -1
                            playRepository.getStationSelect().map { if (it.mode == StationSelectionMode.STATION) it.station + 1 else -1 }) // add a 1 to index to get list index

        } else playRepository.getCurrentPlayQueueIndex()}
    }

    private companion object {
        /**
         * Only these three media types use the station-based index.
         */
        val RADIO_SOURCES = listOf(MediaType.FM_RADIO, MediaType.DAB_RADIO, MediaType.FMHD_RADIO)
    }

}
