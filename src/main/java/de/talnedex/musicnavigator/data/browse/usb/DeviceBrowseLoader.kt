/*
 * Loads one page of a device folder through the device REST API, maps it to rows, and merges the
 * folder's icon and context-menu flag into the shared listUpdates map. The local updatedParentList
 * is set in the doOnSuccess step and read by the later flatMap that saves rows to usbCache, so
 * that step must stay ahead of the save. Only after caching is the page cut down to the requested
 * from..to window.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.mapper.MainUsbBrowseMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import io.reactivex.Single
import io.reactivex.functions.Function

/** Строит запрос дерева на устройстве. */
internal class DeviceBrowseLoader(
    private val source: MainUsbBrowseSource,
    private val from: Int,
    private val parentList: BrowseListEntity,
    private val to: Int,
) : Function<PlayerDeviceEntity, Single<List<BrowseRowEntity>>> {

    override fun apply(device: PlayerDeviceEntity): Single<List<BrowseRowEntity>> {
        // Integer division picks the page that holds index from; for example, with a page size of
        // 50, from = 120 gives page 2.
        val page = from / MainUsbBrowseSource.PAGE_SIZE
        // Родительский список, возможно обновлённый обложкой и контекстным меню, сохраняется в кэш вместе со строками
        var updatedParentList = parentList
        return source.deviceRestApi.browsePath(
            serviceName = device.ip,
            path = source.formBrowsePath(parentList.path),
            count = MainUsbBrowseSource.PAGE_SIZE,
            page = page,
        )
            .doOnSuccess { println("UsbBrowseSource: loadData: restList = $it") }
            .map { restList -> MainUsbBrowseMapper.mapRestToRows(restList, device.ip) }
            .doOnSuccess { rows ->
                val iconUrl = rows.firstOrNull { it.albumArtUrlSmall != null }?.albumArtUrlSmall
                val hasTracks = rows.any { it.type == BrowseRowEntityType.TRACK }
                // When listUpdates has no value yet, nothing is published and the parent list is
                // cached unchanged.
                source.listUpdates.value?.let { updates ->
                    val current = updates[parentList.path]
                    if (current != null) {
                        // An icon counts as changed only when the page has one and it differs from
                        // the stored one; this code can switch the context menu on but never off.
                        val iconChanged = iconUrl != null && current.albumArtUrlSmall != iconUrl
                        val contextMenuChanged = hasTracks && !current.hasContextMenu
                        if (contextMenuChanged || iconChanged) {
                            updatedParentList = parentList.copy(
                                albumArtUrlSmall = if (iconChanged) iconUrl else current.albumArtUrlSmall,
                                hasContextMenu = if (contextMenuChanged) hasTracks else current.hasContextMenu,
                            )
                            // A copied map is emitted instead of the current value being edited,
                            // so subscribers receive a new map object.
                            source.listUpdates.onNext(
                                updates.toMutableMap()
                                    .apply {
                                        put(parentList.path, updatedParentList)
                                    },
                            )
                        }
                    } else if (iconUrl != null || hasTracks) {
                        updatedParentList = parentList.copy(
                            albumArtUrlSmall = iconUrl,
                            hasContextMenu = hasTracks,
                        )
                        source.listUpdates.onNext(
                            updates.toMutableMap()
                                .apply {
                                    put(parentList.path, updatedParentList)
                                },
                        )
                    }
                }
            }
            .flatMap { rows ->
                source.usbCache.saveRows(updatedParentList, rows)
                    .andThen(Single.just(rows))
            }
            .map { rows ->
                var result = rows
                var offset = result.firstOrNull()?.index ?: 0
                // Offset is the first fetched row's index, and the end is capped at the page
                // length. For example, rows 100..149 with from = 120 and to = 130 give offset 100,
                // upper bound min(30, 50) = 30 and subList(20, 30), which is rows 120..129, with
                // to excluded. The value from - offset must lie between 0 and that bound, or
                // subList throws.
                val upperBounds = if (to - offset < result.size) to - offset else result.size
                println(
                    "UsbBrowseSource: loadData: sublist offset=$offset, " +
                        "upperBound=$upperBounds, rows=${result.size}"
                )
                result.subList(from - offset, upperBounds)
            }
            .doOnSuccess { result ->
                println(
                    "UsbBrowseSource: loadData: from=$from, to=$to, " +
                        "result=[${result.joinToString { "(${it.index}, ${it.name}, ${it.type.name})" }}]"
                )
            }
    }
}
