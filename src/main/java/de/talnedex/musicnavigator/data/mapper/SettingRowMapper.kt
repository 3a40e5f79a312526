/*
 * Converts each kind of settings row between the domain model and the entity model, choosing the
 * target class from the runtime subtype of the input. The two methods mirror each other, and both
 * when expressions pair each domain row class with the same entity class. Path, name and disabled
 * are copied for every kind. The other fields depend on the kind, and the two nested enums, action
 * reaction and input type, are converted by constant name.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.SettingInputTypeEntity
import de.talnedex.musicnavigator.data.model.SettingRowActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowActionReactionEntity
import de.talnedex.musicnavigator.data.model.SettingRowConfirmedActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowEntity
import de.talnedex.musicnavigator.data.model.SettingRowFolderEntity
import de.talnedex.musicnavigator.data.model.SettingRowHeaderEntity
import de.talnedex.musicnavigator.data.model.SettingRowInfoEntity
import de.talnedex.musicnavigator.data.model.SettingRowInputEntity
import de.talnedex.musicnavigator.data.model.SettingRowSeekerEntity
import de.talnedex.musicnavigator.data.model.SettingRowSelectEntity
import de.talnedex.musicnavigator.data.model.SettingRowSwitcherEntity
import de.talnedex.musicnavigator.data.model.SettingRowTextEntity
import de.talnedex.musicnavigator.domain.model.SettingInputType
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.model.SettingRowActionReaction
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowHeader
import de.talnedex.musicnavigator.domain.model.SettingRowInfo
import de.talnedex.musicnavigator.domain.model.SettingRowInput
import de.talnedex.musicnavigator.domain.model.SettingRowSeeker
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher
import de.talnedex.musicnavigator.domain.model.SettingRowText

object SettingRowMapper {
    /**
     * The when is an expression with no else branch, so it compiles only while it covers every
     * subtype. A new SettingRowEntity subtype needs a branch here, and its domain counterpart
     * needs one in mapToEntity.
     */
    fun mapFromEntity(type: SettingRowEntity): SettingRow {
        return when(type) {
            is SettingRowFolderEntity -> SettingRowFolder(type.path, type.name, type.disabled, type.value)
            is SettingRowTextEntity -> SettingRowText(type.path, type.name, type.disabled)
            is SettingRowHeaderEntity -> SettingRowHeader(type.path, type.name, type.disabled)
            is SettingRowActionEntity -> SettingRowAction(
                type.path,
                type.name,
                type.disabled,
                SettingRowActionReaction.valueOf(type.reaction.name),
                type.data
            )
            is SettingRowConfirmedActionEntity -> SettingRowConfirmedAction(type.path, type.name, type.disabled)
            is SettingRowSelectEntity -> SettingRowSelect(type.path, type.name, type.disabled, type.active)
            is SettingRowInputEntity -> SettingRowInput(
                type.path,
                type.name,
                type.disabled,
                type.value,
                type.default,
                SettingInputType.valueOf(type.type.name),
                type.maxLength
            )
            is SettingRowSwitcherEntity -> SettingRowSwitcher(type.path, type.name, type.disabled, type.value)
            is SettingRowSeekerEntity -> SettingRowSeeker(
                type.path,
                type.name,
                type.disabled,
                type.min,
                type.max,
                type.mid,
                type.step,
                type.default,
                type.value
            )
            is SettingRowInfoEntity -> SettingRowInfo(type.path, type.name, type.disabled, type.value)
        }
    }

    /**
     * Reverse of mapFromEntity, with the same branch pairing and the same exhaustiveness rule over
     * SettingRow subtypes. Each entity constructor gets its arguments in the order the matching
     * branch above reads them.
     */
    fun mapToEntity(type: SettingRow): SettingRowEntity {
        return when(type) {
            is SettingRowFolder -> SettingRowFolderEntity(type.path, type.name, type.disabled, type.value)
            is SettingRowText -> SettingRowTextEntity(type.path, type.name, type.disabled)
            is SettingRowHeader -> SettingRowHeaderEntity(type.path, type.name, type.disabled)
            is SettingRowAction -> SettingRowActionEntity(
                type.path,
                type.name,
                type.disabled,
                SettingRowActionReactionEntity.valueOf(type.reaction.name),
                type.data
            )
            is SettingRowConfirmedAction -> SettingRowConfirmedActionEntity(type.path, type.name, type.disabled)
            is SettingRowSelect -> SettingRowSelectEntity(type.path, type.name, type.disabled, type.active)
            is SettingRowInput -> SettingRowInputEntity(
                type.path,
                type.name,
                type.disabled,
                type.value,
                type.default,
                SettingInputTypeEntity.valueOf(type.type.name),
                type.maxLength
            )
            is SettingRowSwitcher -> SettingRowSwitcherEntity(type.path, type.name, type.disabled, type.value)
            is SettingRowSeeker -> SettingRowSeekerEntity(
                type.path,
                type.name,
                type.disabled,
                type.min,
                type.max,
                type.mid,
                type.step,
                type.default,
                type.value
            )
            is SettingRowInfo -> SettingRowInfoEntity(type.path, type.name, type.disabled, type.value)
        }
    }
}
