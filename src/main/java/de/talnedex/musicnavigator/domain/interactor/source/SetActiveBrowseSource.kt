package de.talnedex.musicnavigator.domain.interactor.source

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.DeviceStatus
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SetActiveBrowseSource @Inject constructor(private val sourceRepository: SourceRepository,
                                                private val deviceRepository: DeviceRepository,
                                                threadExecutor: ThreadExecutor,
                                                postExecutionThread: PostExecutionThread
)
    : CompletableUseCase<PlaySource?>(threadExecutor, postExecutionThread) {

    /**
     * params must not be null. The !! throws while the Completable is built, before anything is
     * subscribed.
     */
    public override fun buildUseCaseObservable(params: PlaySource?): Completable {

        // zip subscribes to its sources in argument order. The browse-source listener is therefore
        // attached before the save runs, so the change it causes is not missed. When the device is
        // off, its status alone takes 3000 ms of the 5000 ms timeout.
        return Single.zip(

            sourceRepository
                .getActiveBrowseSource() // get active source before update
                .skip(1) // skip current active source
                .firstOrError(), // take the next active source

            sourceRepository
                .setActiveBrowseSource(params!!) // save active source
                .toSingleDefault(""), // just convert Completable to Single

            deviceRepository
                .getDeviceStatus() // get status of the device
                .firstOrError() // take the first device status
                .flatMap { if(it.on) Single.just(it) else Single.just(it).delay(3000, TimeUnit.MILLISECONDS) }, // delay if the device is off

            Function3<PlaySource, String, DeviceStatus, PlaySource> { source, _, _ ->
                source
            }
        ) // wait for the new browse source, the save and the device status
            .ignoreElement() // convert Single<PlaySource> to Completable.
            .timeout(5000, TimeUnit.MILLISECONDS) // fail if not completed within 5 seconds


    }
}
