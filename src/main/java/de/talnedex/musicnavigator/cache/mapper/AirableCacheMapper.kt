/*
 * Converts Airable browse lists, rows and actions to and from flat cache records that hold
 * composite values as strings. Ids become three parts joined by the separator, and string lists
 * are joined the same way. Each write step has a matching read step that splits the text back,
 * while info and stream quality go through RowInfoCacheMapper. A list is stored without its
 * entries: getRelationsList and getActionsList produce separate relation and action records. Rows
 * can then be rebuilt plainly, with their actions, or with the index taken from a relation.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.cache.model.CachedAirableAction
import de.talnedex.musicnavigator.cache.model.CachedAirableList
import de.talnedex.musicnavigator.cache.model.CachedAirableRelations
import de.talnedex.musicnavigator.cache.model.CachedAirableRow
import de.talnedex.musicnavigator.cache.model.RowAndRelation
import de.talnedex.musicnavigator.cache.model.RowWithActions
import de.talnedex.musicnavigator.data.model.AirableTagEntity
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.airable.AirableActionEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableCollectionEntity
import de.talnedex.musicnavigator.data.model.airable.AirableIdEntity
import de.talnedex.musicnavigator.data.model.airable.AirablePaginationEntity

import org.json.JSONException

object AirableCacheMapper {
    /**
     * Joins id parts and list items, so a part or item that itself contains this character splits
     * into extra pieces when read back.
     */
    private const val SEPARATOR = "|"

    @Throws(JSONException::class)
    fun mapListToCache(list : AirableBrowseListEntity) : CachedAirableList
    {
        // Nullable collection and pages fields become separate nullable columns. Tags are always
        // written as a string, and an empty tag list joins to "".
        return CachedAirableList(
            id = serialiseId(list.id),
            title = list.title,
            url = list.url,
            detail = list.detail,
            albumArtUrls = serialiseList(list.albumArtUrls),
            size = list.collection?.size,
            limit = list.collection?.limit,
            offset = list.collection?.offset,
            paginationUrl = list.pages?.url,
            pages = serialiseList(list.pages?.values?.map { it.toString() }),
            hasAction = list.hasActions,
            info = RowInfoCacheMapper.serialiseInfo(list.info),
            tags = serialiseList(list.tags.map { it.name }) ?: "")
    }

    fun mapListFromCache(cached: CachedAirableList): AirableBrowseListEntity
    {
        // Entries are not stored with the list, so they come back empty. collection is rebuilt
        // only when size, limit and offset are all present, and pages needs both url and values.
        // Each stored page value is parsed with toInt, so a non-numeric piece throws
        // NumberFormatException. Tags are matched by enum name with valueOf, which throws
        // IllegalArgumentException on an unknown name. A stored "" reads as null and so gives an
        // empty tag list.
        return AirableBrowseListEntity(
            id = deserializeId(cached.id),
            title = cached.title,
            url = cached.url,
            detail = cached.detail,
            albumArtUrls = deserializeList(cached.albumArtUrls),
            entries = emptyList(),
            collection = if (cached.size != null && cached.limit != null && cached.offset != null) AirableCollectionEntity(size = cached.size!!, limit = cached.limit!! , offset = cached.offset!!) else null,
            pages = if (cached.paginationUrl != null && cached.pages != null) AirablePaginationEntity(url = cached.paginationUrl!!, values = deserializeList(cached.pages)?.map { v -> v.toInt() } ?: emptyList()) else null,
            hasActions = cached.hasAction,
            info = RowInfoCacheMapper.deserializeInfo(cached.info),
            tags = deserializeList(cached.tags)?.map { v -> AirableTagEntity.valueOf(v) } ?: emptyList()
        )
    }

    @Throws(JSONException::class)
    fun mapRowToCache(row : AirableBrowseRowEntity) : CachedAirableRow
    {
        // streamType is stored by its enum name and hasActions goes into hasContextMenu. Actions
        // are not part of the row record; they are written as separate records through
        // getActionsList or mapActionToCache.
        return CachedAirableRow(
            id = serialiseId(row.id),
            index = row.index,
            name = row.name,
            url = row.url,
            hasContextMenu = row.hasActions,
            detail1 = row.detail1,
            detail2 = row.detail2,
            albumArtUrls = serialiseList(row.albumArtUrls),
            streamUrl = row.streamUrl,
            streamType = row.streamType?.name,
            streamName = row.streamName,
            streamQuality = RowInfoCacheMapper.serialiseStreamQuality(row.streamQuality),
            duration = row.duration,
            info = RowInfoCacheMapper.serialiseInfo(row.info),
            tags = serialiseList(row.tags.map { it.name }) ?: "")
    }

    fun mapRowFromCache(cached: CachedAirableRow): AirableBrowseRowEntity
    {
        // Restores a row without actions. streamType is looked up by name with valueOf, and a
        // missing stream type stays null.
        return AirableBrowseRowEntity(
            id = deserializeId(cached.id),
            index = cached.index,
            name = cached.name,
            url = cached.url,
            detail1 = cached.detail1,
            detail2 = cached.detail2,
            albumArtUrls = deserializeList(cached.albumArtUrls),
            actions = null,
            streamUrl = cached.streamUrl,
            streamType = if (cached.streamType != null) MimeTypeEntity.valueOf(cached.streamType) else null,
            streamName = cached.streamName,
            streamQuality = RowInfoCacheMapper.deserializeQuality(cached.streamQuality),
            duration = cached.duration,
            hasActions = cached.hasContextMenu,
            info = RowInfoCacheMapper.deserializeInfo(cached.info),
            tags = deserializeList(cached.tags)?.map { v -> AirableTagEntity.valueOf(v) } ?: emptyList())
    }

    /**
     * Uses the same field mapping as mapRowFromCache, but also converts the row's cached actions.
     * A null actions list stays null rather than becoming empty.
     */
    fun mapRowWithActions(rowWithActions: RowWithActions) : AirableBrowseRowEntity
    {
        return AirableBrowseRowEntity(
            id = deserializeId(rowWithActions.row.id),
            index = rowWithActions.row.index,
            name = rowWithActions.row.name,
            url = rowWithActions.row.url,
            detail1 = rowWithActions.row.detail1,
            detail2 = rowWithActions.row.detail2,
            albumArtUrls = deserializeList(rowWithActions.row.albumArtUrls),
            actions = rowWithActions.actions?.map { mapActionFromCache(it) },
            streamUrl = rowWithActions.row.streamUrl,
            streamType = if (rowWithActions.row.streamType != null) MimeTypeEntity.valueOf(rowWithActions.row.streamType) else null,
            streamName = rowWithActions.row.streamName,
            streamQuality = RowInfoCacheMapper.deserializeQuality(rowWithActions.row.streamQuality),
            duration = rowWithActions.row.duration,
            hasActions = rowWithActions.row.hasContextMenu,
            info = RowInfoCacheMapper.deserializeInfo(rowWithActions.row.info),
            tags = deserializeList(rowWithActions.row.tags)?.map { v -> AirableTagEntity.valueOf(v) } ?: emptyList())
    }
    /**
     * The index comes from the relation instead of the row record, so the row is numbered by its
     * position in the list that the relation belongs to. Every other field is read from the row as
     * in mapRowFromCache.
     */
    fun mapFromRowsRelation(rowAndRelation : RowAndRelation) : AirableBrowseRowEntity
    {
        return AirableBrowseRowEntity(
            id = deserializeId(rowAndRelation.row.id),
            index = rowAndRelation.relation.rowIndex,
            name = rowAndRelation.row.name,
            url = rowAndRelation.row.url,
            detail1 = rowAndRelation.row.detail1,
            detail2 = rowAndRelation.row.detail2,
            albumArtUrls = deserializeList(rowAndRelation.row.albumArtUrls),
            actions = null,
            streamUrl = rowAndRelation.row.streamUrl,
            streamType = if (rowAndRelation.row.streamType != null) MimeTypeEntity.valueOf(rowAndRelation.row.streamType) else null,
            streamName = rowAndRelation.row.streamName,
            streamQuality = RowInfoCacheMapper.deserializeQuality(rowAndRelation.row.streamQuality),
            duration = rowAndRelation.row.duration,
            hasActions = rowAndRelation.row.hasContextMenu,
            info = RowInfoCacheMapper.deserializeInfo(rowAndRelation.row.info),
            tags = deserializeList(rowAndRelation.row.tags)?.map { v -> AirableTagEntity.valueOf(v) } ?: emptyList())
    }

    fun getRelationsList(list : AirableBrowseListEntity) : List<CachedAirableRelations>
    {
        // Creates one relation per entry, holding the serialised list and row ids plus the entry's
        // index; mapFromRowsRelation reads that index back.
        return list.entries.map { v -> CachedAirableRelations(0L, listId = serialiseId(list.id), rowId = serialiseId(v.id), rowIndex = v.index) }
    }

    fun getActionsList(list : AirableBrowseListEntity) : List<CachedAirableAction>
    {
        // Flattens the actions of every entry into one list and tags each with its row's
        // serialised id as parentRowId. Entries whose actions are null add nothing.
        val actions = arrayListOf<CachedAirableAction>()

        list.entries.forEach {e ->
            e.actions?.forEach {a ->
                actions.add(CachedAirableAction(
                    id = serialiseId(a.id),
                    title = a.title,
                    url = a.url,
                    redirectId = if (a.redirectId != null) serialiseId(a.redirectId) else null,
                    parentRowId = serialiseId(e.id)
                ))
            }
        }

        return actions
    }

    /**
     * Builds the same record shape as each item in getActionsList, for a single action whose
     * parent row is passed separately.
     */
    fun mapActionToCache(action : AirableActionEntity, parentRowId : AirableIdEntity) : CachedAirableAction
    {
        return CachedAirableAction(
            id = serialiseId(action.id),
            title = action.title,
            url = action.url,
            redirectId = if (action.redirectId != null) serialiseId(action.redirectId) else null,
            parentRowId = serialiseId(parentRowId))
    }

    /**
     * redirectId is optional in both directions: a null stays null, and otherwise it is split like
     * any other id.
     */
    fun mapActionFromCache(cached : CachedAirableAction) : AirableActionEntity
    {
        return AirableActionEntity(
            id = deserializeId(cached.id),
            title = cached.title,
            url = cached.url,
            redirectId = if (cached.redirectId != null) deserializeId(cached.redirectId) else null)
    }

    fun serialiseId(id : AirableIdEntity) : String {
        // For example, sType "a", iType "b" and id "c" give "a|b|c".
        return "${id.sType}${SEPARATOR}${id.iType}${SEPARATOR}${id.id}"
    }

    private fun deserializeId(serialised: String) : AirableIdEntity {
        // Expects the three-part form from serialiseId. A string with fewer than two separators
        // makes id[1] or id[2] throw IndexOutOfBoundsException, and any pieces past the third are
        // ignored.
        val id = serialised.split(SEPARATOR)
        return AirableIdEntity(id[0], id[1], id[2])
    }

    private fun serialiseList(list: List<String>?): String? {
        // A null list stays null, an empty list becomes "", and ["x", "y"] becomes "x|y".
        return list?.joinToString(SEPARATOR)
    }

    private fun deserializeList(serialised: String?): List<String>? {
        // Null and "" both read back as null, so an empty list written by serialiseList returns as
        // null, not as an empty list.
        return if (serialised.isNullOrEmpty()) null else serialised.split(SEPARATOR)
    }
}
