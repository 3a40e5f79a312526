/*
 * Turns setting entities received from the device into row entities for display, and builds and
 * parses the string path that ties each row back to its setting. mapToEntity picks a row kind from
 * the setting's type and, for text selects, its visibility. mapToSelectRows and mapConfirmedAction
 * build the per-choice rows of one setting: most choices get a path whose middle segment is the
 * setting id and whose last segment is the choice index, but the last choice of a confirmed action
 * keeps the setting's own path. parseItemPath reverses getItemPath, and SettingsToUpdateMapper
 * uses it to recover source, parent and id when sending changes back.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.SettingInputTypeEntity
import de.talnedex.musicnavigator.data.model.SettingRowActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowConfirmedActionEntity
import de.talnedex.musicnavigator.data.model.SettingRowEntity
import de.talnedex.musicnavigator.data.model.SettingRowFolderEntity
import de.talnedex.musicnavigator.data.model.SettingRowHeaderEntity
import de.talnedex.musicnavigator.data.model.SettingRowInfoEntity
import de.talnedex.musicnavigator.data.model.SettingRowInputEntity
import de.talnedex.musicnavigator.data.model.SettingRowSeekerEntity
import de.talnedex.musicnavigator.data.model.SettingRowSelectEntity
import de.talnedex.musicnavigator.data.model.SettingRowSwitcherEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingType
import de.talnedex.musicnavigator.data.model.tunnel.SettingVisibility

object SettingsToRowMapper {
    /**
     * The when has no else branch, so any new SettingType value must be given a branch here before
     * this compiles; the IP input, LEAVE and ENTER types throw IllegalArgumentException instead of
     * producing a row.
     */
    fun mapToEntity(menuItem: SettingEntity): SettingRowEntity = when (menuItem.type) {
        SettingType.SUBMENU -> mapToFolder(menuItem)
        SettingType.TEXT_SELECT -> {
            // A text select the user cannot access becomes a read-only info row showing the
            // selected text rather than a selector.
            if (menuItem.show == SettingVisibility.NOT_ACCESSIBLE)
                mapToInfo(menuItem)
            else
                mapToSelector(menuItem)
        }

        SettingType.NUMBER_SELECT -> mapToSelector(menuItem)
        SettingType.SLIDER -> mapToSeeker(menuItem)
        SettingType.BUTTON -> mapToSwitcher(menuItem)
        SettingType.TEXT_INPUT -> mapToInput(menuItem)
        SettingType.PASSWORD_INPUT -> mapToInput(menuItem)
        SettingType.IP_V6_INPUT -> throw IllegalArgumentException("Not implemented in protocol: ${menuItem}")
        SettingType.IP_V4_INPUT -> throw IllegalArgumentException("Not implemented in protocol: ${menuItem}")
        SettingType.ACTION -> mapToAction(menuItem)
        SettingType.CONFIRMED_ACTION -> mapToFolder(menuItem)
        SettingType.HEADER -> mapToHeader(menuItem)
        SettingType.LEAVE -> throw IllegalArgumentException("Not a row: ${menuItem}")
        SettingType.ENTER -> throw IllegalArgumentException("Not a row: ${menuItem}")
    }

    /**
     * Produces "device:<source>/<parent>/<id>"; for example source 3, parent 5 and id 7 give
     * "device:3/5/7". Callers override parent and id to address one choice of a setting.
     */
    fun getItemPath(
        menuItem: SettingEntity,
        parent: Int = menuItem.parentId,
        id: Int = menuItem.id
    ): String {
        return "device:${menuItem.source}/${parent}/${id}"
    }

    fun parseItemPath(path: String): Triple<Int, Int, Int> {
        // Everything after the first colon is split on "/", so "device:3/5/7" yields (3, 5, 7). A
        // path with fewer than three segments makes the indexing below throw
        // IndexOutOfBoundsException.
        return path.substringAfter(":").split("/").map {
            try {
                it.toInt()
            } catch (e: NumberFormatException) {
                0 // unparsable segments fall back to 0
            }
        }.let {
            Triple(it[0], it[1], it[2])
        }
    }

    fun mapToSelectRows(menuItem: SettingEntity): List<SettingRowSelectEntity> {
        // A setting without item values yields no rows.
        val values = menuItem.itemValues ?: return listOf()
        // A row is active when its index equals currentValueInt; the default is consulted only
        // when the current value is null. With current 2, only row 2 is active; with both null,
        // none is.
        return values.mapIndexed { index, s ->
            SettingRowSelectEntity(
                getItemPath(
                    menuItem,
                    parent = menuItem.id,
                    id = index
                ),
                s,
                disabled = false,
                active = (menuItem.currentValueInt?.equals(
                    index
                )
                    ?: (menuItem.defaultValueInt?.equals(index))) ?: false
            )

        }
    }

    fun mapConfirmedAction(menuItem: SettingEntity, index: Int): SettingRowEntity {
        // The choice at the last index becomes the final action. With three item values, indices 0
        // and 1 give confirmed-action rows and index 2 gives the action row. Null item values fall
        // through to mapToConfirmedAction, which then throws.
        return if (menuItem.itemValues?.size == index + 1) {
            mapToFinalAction(menuItem)
        } else {
            mapToConfirmedAction(menuItem, index)
        }
    }

    /**
     * The row path uses the setting id as parent and the index as id, so each step of the
     * confirmation has its own address.
     */
    private fun mapToConfirmedAction(
        menuItem: SettingEntity,
        index: Int
    ): SettingRowConfirmedActionEntity =
        menuItem.itemValues?.get(index)?.let {
            SettingRowConfirmedActionEntity(
                getItemPath(
                    menuItem,
                    parent = menuItem.id,
                    id = index
                ), it
            )
        } ?: throw IllegalArgumentException("Can't map to ConfirmedAction: ${menuItem}")

    /**
     * The final step uses the setting's own path, so sending it back updates the setting itself
     * rather than a choice.
     */
    private fun mapToFinalAction(menuItem: SettingEntity): SettingRowActionEntity =
        menuItem.itemValues?.last()?.let {
            SettingRowActionEntity(getItemPath(menuItem), it)
        } ?: throw IllegalArgumentException("Can't map to ConfirmedAction: ${menuItem}")

    private fun mapToHeader(menuItem: SettingEntity) =
        SettingRowHeaderEntity(getItemPath(menuItem), menuItem.itemName)

    private fun mapToAction(menuItem: SettingEntity) =
        SettingRowActionEntity(getItemPath(menuItem), menuItem.itemName)

    private fun mapToFolder(menuItem: SettingEntity) =
        SettingRowFolderEntity(getItemPath(menuItem), menuItem.itemName)

    /**
     * A password row is prefilled only with the default value and never with the current one; a
     * text row prefers the current value over the default.
     */
    private fun mapToInput(menuItem: SettingEntity) =
        SettingRowInputEntity(
            getItemPath(menuItem),
            menuItem.itemName,
            false,
            if (menuItem.type == SettingType.PASSWORD_INPUT) menuItem.defaultValueString
            else (menuItem.currentValueString ?: menuItem.defaultValueString),
            menuItem.defaultValueString ?: "",
            if (menuItem.type == SettingType.PASSWORD_INPUT) SettingInputTypeEntity.PASSWORD else SettingInputTypeEntity.TEXT,
            menuItem.infoSize ?: 0
        )

    /**
     * The switch is on only when currentValueInt is exactly 1; null or any other number leaves it
     * off.
     */
    private fun mapToSwitcher(menuItem: SettingEntity) =
        SettingRowSwitcherEntity(
            getItemPath(menuItem),
            menuItem.itemName,
            false,
            menuItem.currentValueInt == 1
        )

    /**
     * The shown text is the item value at the current index, then the default, then 0; with no
     * item values it is an empty string.
     */
    private fun mapToInfo(menuItem: SettingEntity) =
        SettingRowInfoEntity(
            getItemPath(menuItem),
            menuItem.itemName,
            false,
            (menuItem.itemValues?.get(menuItem.currentValueInt ?: menuItem.defaultValueInt ?: 0))
                ?: ""
        )

    /**
     * The item values are parsed as floats, and the first four are used; without item values all
     * four are 0. A non-numeric value makes toFloat throw NumberFormatException.
     */
    private fun mapToSeeker(menuItem: SettingEntity): SettingRowSeekerEntity {
        val values = (menuItem.itemValues?.map { it.toFloat() }) ?: listOf(0f, 0f, 0f, 0f)
        val defaultValue = (menuItem.defaultValueInt?.toFloat()) ?: 0f
        val currentValue =
            ((menuItem.currentValueInt ?: menuItem.defaultValueInt)?.toFloat()) ?: 0f
        // The default and current values are kept only if they lie between values[0] and
        // values[1]; otherwise values[2] replaces them. With values 0, 100, 50, 1 and current 150,
        // the row gets 50.
        return SettingRowSeekerEntity(
            getItemPath(menuItem),
            menuItem.itemName,
            false,
            values[0], //TODO check for values.size != 4...
            values[1],
            values[2],
            values[3],
            if (defaultValue >= values[0] && defaultValue <= values[1]) defaultValue else values[2],
            if (currentValue >= values[0] && currentValue <= values[1]) currentValue else values[2]
        )
    }

    /**
     * The row carries the text of the selected entry (current, then default, then index 0), or
     * null when there are no item values or the index is past the end.
     */
    private fun mapToSelector(menuItem: SettingEntity) =
        SettingRowFolderEntity(
            getItemPath(menuItem),
            menuItem.itemName,
            false,
            (menuItem.currentValueInt ?: menuItem.defaultValueInt ?: 0).let { index ->
                if (index < menuItem.itemValues?.size ?: 0) menuItem.itemValues?.get(index) else null
            }
        )
}
