/*
 * Converts settings rows between domain and presentation models in both directions. mapToView
 * picks a view class from the domain row's runtime type. The reverse methods cover only actions,
 * selects, folders and editable rows, so header, text and info rows only go one way. Each branch
 * copies path, name and disabled first and then the type-specific values. Enum fields cross the
 * layer by constant name. The object holds no state, so its methods may be called in any order.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.SettingInputType
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.model.SettingRowActionBase
import de.talnedex.musicnavigator.domain.model.SettingRowActionReaction
import de.talnedex.musicnavigator.domain.model.SettingRowConfirmedAction
import de.talnedex.musicnavigator.domain.model.SettingRowEditable
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowHeader
import de.talnedex.musicnavigator.domain.model.SettingRowInfo
import de.talnedex.musicnavigator.domain.model.SettingRowInput
import de.talnedex.musicnavigator.domain.model.SettingRowSeeker
import de.talnedex.musicnavigator.domain.model.SettingRowSelect
import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher
import de.talnedex.musicnavigator.domain.model.SettingRowText
import de.talnedex.musicnavigator.presentation.model.SettingActionView
import de.talnedex.musicnavigator.presentation.model.SettingActionViewBase
import de.talnedex.musicnavigator.presentation.model.SettingConfirmedActionView
import de.talnedex.musicnavigator.presentation.model.SettingDescriptionView
import de.talnedex.musicnavigator.presentation.model.SettingEditableView
import de.talnedex.musicnavigator.presentation.model.SettingFolderView
import de.talnedex.musicnavigator.presentation.model.SettingHeaderView
import de.talnedex.musicnavigator.presentation.model.SettingInfoView
import de.talnedex.musicnavigator.presentation.model.SettingInputView
import de.talnedex.musicnavigator.presentation.model.SettingInputViewType
import de.talnedex.musicnavigator.presentation.model.SettingModelView
import de.talnedex.musicnavigator.presentation.model.SettingRowActionReactionView
import de.talnedex.musicnavigator.presentation.model.SettingSeekerView
import de.talnedex.musicnavigator.presentation.model.SettingSelectView
import de.talnedex.musicnavigator.presentation.model.SettingSwitcherView

/**
 * Each method only reads the given row and builds a new model from it.
 */
object SettingsViewMapper {
    /**
     * With no else branch, a new SettingRow subtype stops compilation until a branch is added
     * here. Input types and action reactions are converted with valueOf on the constant name. That
     * call throws IllegalArgumentException if the view enum lacks a constant with the same name;
     * for example, an input type named X fails when SettingInputViewType has no X.
     */
    fun mapToView(row: SettingRow): SettingModelView = when (row) {
        is SettingRowFolder -> SettingFolderView(
            row.path, row.name, row.disabled, row.value,
        )

        is SettingRowInput -> SettingInputView(
            row.path, row.name, row.disabled,
            row.value, row.default, SettingInputViewType.valueOf(row.type.name), row.maxLength,
        )

        is SettingRowAction -> SettingActionView(
            row.path, row.name, row.disabled, SettingRowActionReactionView.valueOf(row.reaction.name), row.data,
        )

        is SettingRowConfirmedAction -> SettingConfirmedActionView(
            row.path, row.name, row.disabled,
        )

        is SettingRowSeeker -> SettingSeekerView(
            row.path, row.name, row.disabled,
            row.value, row.min, row.max, row.mid,
            row.step, row.default,
        )

        is SettingRowSwitcher -> SettingSwitcherView(
            row.path, row.name, row.disabled, row.value,
        )
        is SettingRowText -> SettingDescriptionView(
            row.path, row.name, row.disabled,
        )

        is SettingRowHeader -> SettingHeaderView(
            row.path, row.name, row.disabled,
        )

        is SettingRowSelect -> SettingSelectView(
            row.path, row.name, row.disabled, row.active,
        )

        is SettingRowInfo -> SettingInfoView(
            row.path, row.name, row.disabled, row.value,
        )
    }

    /**
     * Reverses the two action branches of mapToView. A confirmed action carries only path, name
     * and disabled. A plain action also gets its reaction back by constant name and its data
     * unchanged, so the domain enum must hold every name the view enum has.
     */
    fun mapActionFromView(row: SettingActionViewBase): SettingRowActionBase = when(row) {
        is SettingConfirmedActionView -> SettingRowConfirmedAction(
            row.path,
            row.name,
            row.disabled,
        )

        is SettingActionView -> SettingRowAction(
            row.path,
            row.name,
            row.disabled,
            SettingRowActionReaction.valueOf(row.reaction.name),
            row.data,
        )
    }

    /**
     * Reads current from the view, whereas mapToView fills the view from the domain row's active
     * property.
     */
    fun mapSelectFromView(row: SettingSelectView) = SettingRowSelect(
        row.path,
        row.name,
        row.disabled,
        row.current,
    )

    /**
     * Copies all four folder fields back unchanged.
     */
    fun mapFolderFromView(row: SettingFolderView) = SettingRowFolder(
        row.path,
        row.name,
        row.disabled,
        row.value,
    )

    /**
     * Covers input, seeker and switcher views only. Arguments are positional, so each list follows
     * its own constructor's order: the seeker passes value last here, while mapToView passes it
     * fourth to the view. The switcher's state comes back from the view, which mapToView filled
     * from value.
     */
    fun mapFromViewEditable(row: SettingEditableView): SettingRowEditable = when(row) {
        is SettingInputView -> SettingRowInput(
            row.path,
            row.name,
            row.disabled,
            row.value,
            row.default,
            SettingInputType.valueOf(row.type.name),
            row.maxLength,
        )

        is SettingSeekerView -> SettingRowSeeker(
            row.path,
            row.name,
            row.disabled,
            row.minValue,
            row.maxValue,
            row.midValue,
            row.step,
            row.default,
            row.value,
        )

        is SettingSwitcherView -> SettingRowSwitcher(
            row.path,
            row.name,
            row.disabled,
            row.state,
        )
    }
}
