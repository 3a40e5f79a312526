/*
 * Supplies browse rows for device lists by resolving the play source named in the list path and
 * mapping that source's cached items into row entities. Preset paths are sent to the favorites map
 * instead of the browse map, and each map is read while holding its own lock.
 */
package de.talnedex.musicnavigator.data.browse.device

import de.talnedex.musicnavigator.data.mapper.DeviceBrowseMapper
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel

import io.reactivex.Single

class CarusoDeviceBrowseSource(
        deviceRepository: DeviceRepository,
        tunnel: MicrocontrollerTunnel,
        private val sourceRepository: SourceRepository,
        translation: StringTranslation,
        deviceBrowseContextMenu: DeviceBrowseContextMenu
) : DeviceBrowseSource(
        deviceRepository,
        tunnel,
        sourceRepository,
        translation,
        deviceBrowseContextMenu
) {
    override fun getRows(
            list: BrowseListEntity,
            from: Int,
            to: Int
    ): Single<List<BrowseRowEntity>> {
        // Preset lists are served from the favorites map
        if (list.path.startsWith("device:preset")) {
            // This check must run first, because for device:preset:5 the toInt below would see
            // preset:5 and throw.
            return getFavoriteRows(list, from, to)
        }
        // Splits at the first colon, so device:12 gives 12; a non-numeric remainder makes toInt
        // throw straight to the caller, before any Single exists.
        val sourceId = list.path.substringAfter(':')
        return sourceRepository.getPlaySource(sourceId.toInt())
                .map { PlaySourceMapper.mapToEntity(it) }
                .map { playSource ->
                    synchronized(browseMapLock) {
                        // Row indexes are positions in the cached list, and a source with no entry
                        // yields an empty list.
                        browseMap[playSource.id]?.mapIndexed { index, item ->
                            DeviceBrowseMapper.mapToBrowseRow(
                                    playSource, item, index, RADIO_SOURCES.contains(playSource.mediaType)
                            )
                        } ?: listOf()
                    }
                }
    }

    override fun getFavoriteRows(
            list: BrowseListEntity,
            from: Int,
            to: Int
    ): Single<List<BrowseRowEntity>> {
        // Splits at the last colon, so device:preset:5 gives source 5.
        val sourceId = list.path.substringAfterLast(':').toInt()
        return sourceRepository.getPlaySource(sourceId)
                .map { PlaySourceMapper.mapToEntity(it) }
                .map { playSource ->
                    synchronized(favoritesMapLock) {
                        // Same lookup as getRows, but on the favorites map under its own lock,
                        // producing favorite rows.
                        favoritesMap[playSource.id]?.mapIndexed { index, item ->
                            DeviceBrowseMapper.mapToFavorite(
                                    playSource,
                                    item,
                                    index,
                                    RADIO_SOURCES.contains(playSource.mediaType)
                                )
                        } ?: listOf()
                    }
                }
                .doOnSuccess {
                    // Only logs the emitted rows; the result is unchanged.
                    println("favorites rows = $it")
                }
    }
}
