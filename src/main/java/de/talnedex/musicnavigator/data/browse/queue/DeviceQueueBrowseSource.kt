/*
 * Builds the queue view for the device's active play source. Each active source from
 * SourceRepository is mapped to an entity, kept only if browsable and of a handled media type,
 * then turned into a list by DeviceBrowseSource according to that type. Rows, context menus,
 * actions and selection pass straight to deviceBrowseSource. getDeviceQueueDuration follows the
 * same active-source stream and emits a total duration only for CD_DA.
 */
package de.talnedex.musicnavigator.data.browse.queue

import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseSelectionEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class DeviceQueueBrowseSource @Inject constructor(
    private val sourceRepository: SourceRepository,
    internal val deviceBrowseSource: DeviceBrowseSource
) : BrowseQueueSource() {

    override fun getQueueList(): Flowable<BrowseListEntity> {
        println("queue: getQueueList device")
        // LATEST keeps only the newest active source when the consumer lags, so a slow consumer
        // skips intermediate sources instead of queuing them.
        return sourceRepository
            .getActivePlaySource()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { PlaySourceMapper.mapToEntity(it) }
            .filter { it.browsable}
            .filter {
                // INTERNET_RADIO is admitted here explicitly in addition to the supported types;
                // any other source is dropped and emits no list.
                DeviceBrowseSource.SUPPORTED_MEDIA_TYPES.contains(it.mediaType)
                        || it.mediaType == MediaTypeEntity.INTERNET_RADIO
            }
            .switchMap {
                println("deviceBrowseSource: getQueueList $it")
                // Radio sources are tested first, so a type in RADIO_SOURCES always uses the radio
                // queue list even if another branch would also fit.
                if (DeviceBrowseSource.RADIO_SOURCES.contains(it.mediaType)) {
                    deviceBrowseSource.getRadioQueueList(it)
                } else if (it.mediaType == MediaTypeEntity.INTERNET_RADIO) {
                    // Internet radio shows its favourites list as the queue, loaded fresh with
                    // cached set to false.
                    deviceBrowseSource
                        .getFavoritesRoot(it)
                        .toFlowable()
                        .flatMap { row -> deviceBrowseSource.getList(row, false) }
                } else {
                    // Other supported types show the list under their root, also loaded without
                    // cache.
                    deviceBrowseSource
                        .getRoot(it)
                        .toFlowable()
                        .flatMap { row -> deviceBrowseSource.getList(row, false) }
                }
            }
            .doOnNext { println("deviceBrowseSource: $it") }
    }

    override fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>> {
        println("queue: getQueueRows device")
        return deviceBrowseSource.getRows(list, from, to)
    }

    override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> {
        return deviceBrowseSource.getContextMenu(row)
    }

    override fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        return deviceBrowseSource.invokeContextAction(action)
    }

    override fun selectRow(selection: BrowseSelectionEntity): Completable {
        return deviceBrowseSource.selectRow(selection)
    }

    /**
     * Unlike getQueueList there is no separate INTERNET_RADIO clause, and sources failing the
     * filter emit nothing at all rather than -1.
     */
    fun getDeviceQueueDuration(): Flowable<Long> {
        return sourceRepository
            .getActivePlaySource()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { PlaySourceMapper.mapToEntity(it) }
            .filter { it.browsable }
            .filter { DeviceBrowseSource.SUPPORTED_MEDIA_TYPES.contains(it.mediaType) }
            .switchMap {
                // Only CD_DA has a total; other supported types emit -1 as a no-total marker.
                // Example: switching from CD_DA to another supported type cancels getTotalDuration
                // and emits -1.
                if (it.mediaType == MediaTypeEntity.CD_DA) {
                    deviceBrowseSource.getTotalDuration()
                } else
                    Flowable.just(-1L)
            }
    }
}
