/*
 * Archives app and device logs for each emitted current device. After the archive folder is
 * cleared, each device starts both log fetches. Their results are joined into one list, and
 * formArchive turns that list into an emitted String.
 */
package de.talnedex.musicnavigator.domain.interactor.logs

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.LogsRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class CollectLogs @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val logsRepository: LogsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<String, Long>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Long?): Flowable<String> {
        return logsRepository.clearArchiveFolder()
            .andThen(deviceRepository.getCurrentDevice().toFlowable(BackpressureStrategy.LATEST))
            .flatMapSingle { device ->
                val updatedDate = params!!
                // Zip waits for both fetches, and either one failing ends the whole stream; params
                // must be non-null here.
                Single.zip(
                    logsRepository.getDeviceLogs(device.ip, updatedDate),
                    logsRepository.getAppLogs(updatedDate),
                    BiFunction<String, List<String>, List<String>> { deviceLog, appLogs ->
                        println("CollectLogs: zip device = $deviceLog, app = $appLogs")
                        // Copies the app list so the source list isn't changed; app logs [a, b]
                        // plus device log d give [a, b, d].
                        val list = appLogs.toMutableList()
                        list.add(deviceLog)
                        list
                    })
            }
            .doOnNext { println("CollectLogs: files list = $it") }
            .flatMapSingle { logsRepository.formArchive(it, params!!) }
    }
}
