/*
 * Converts a key-value row in both directions, copying the value as is and translating the key by
 * constant name. RowInfoKey and RowInfoKeyView must keep matching names, or valueOf throws.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.RowInfo
import de.talnedex.musicnavigator.domain.model.RowInfoKey
import de.talnedex.musicnavigator.presentation.model.RowInfoKeyView
import de.talnedex.musicnavigator.presentation.model.RowInfoView

object RowInfoViewMapper {

    fun mapToView(type: RowInfo): RowInfoView {
        return RowInfoView (
            RowInfoKeyView.valueOf(type.key.name),
            type.value
        )
    }

    fun mapFromView(type: RowInfoView): RowInfo {
        return RowInfo (
            RowInfoKey.valueOf(type.key.name),
            type.value
        )
    }

}
