/*
 * Loads the browse list for a row only after the current device reports CONNECTED. The device
 * stream is cut at the first connected state and reduced to that last device, and flatMap then
 * switches to the repository's list for the row. The device stream therefore feeds the list query
 * exactly once.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject

class GetBrowseList @Inject
internal constructor(
    private val browseRepository: BrowseRepository,
    private val deviceRepository: DeviceRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseList, BrowseRow>(threadExecutor, postExecutionThread) {
    public override fun buildUseCaseObservable(params: BrowseRow?): Flowable<BrowseList> {
        // Writes to standard output on every build of the stream.
        println("getBrowseList")
        // wait for a connected device, then load the list once
        return deviceRepository.getCurrentDevice()
            .toFlowable(BackpressureStrategy.LATEST)
            .takeUntil { currentDevice -> currentDevice.connectionState === ConnectionState.CONNECTED }
            .takeLast(1)
            .flatMap {
                // Reached at most once, because takeLast(1) emits a single item; a null row throws
                // here.
                browseRepository.getBrowseList(params!!, false)
            }
    }
}
