/*
 * Converts a row info key/value pair between domain and entity form. The key enum is matched by
 * constant name, so both key enums must share names or valueOf throws IllegalArgumentException.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.RowInfoEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity
import de.talnedex.musicnavigator.domain.model.RowInfo
import de.talnedex.musicnavigator.domain.model.RowInfoKey

object RowInfoEntityMapper {
    fun mapFromEntity(type: RowInfoEntity): RowInfo {
        return RowInfo(
            RowInfoKey.valueOf(type.key.name),
            type.value,
        )
    }

    fun mapToEntity(type: RowInfo): RowInfoEntity {
        return RowInfoEntity(
            RowInfoKeyEntity.valueOf(type.key.name),
            type.value,
        )
    }
}
