/*
 * Turns each presentation-level setting model into the list item that the sticky-header adapter
 * renders, choosing the item class from the model's runtime type. The callbacks handed in are not
 * called here. They are stored in the item objects so that the matching view binders can later
 * report taps, seek starts and stops, and fetch current values by path. Section, description, info
 * and header items carry only the model, while folder, input and select items also keep the value
 * lookup.
 */
package de.talnedex.musicnavigator.ui.settings

import de.talnedex.musicnavigator.presentation.model.SettingActionViewBase
import de.talnedex.musicnavigator.presentation.model.SettingDescriptionView
import de.talnedex.musicnavigator.presentation.model.SettingFolderView
import de.talnedex.musicnavigator.presentation.model.SettingHeaderView
import de.talnedex.musicnavigator.presentation.model.SettingInfoView
import de.talnedex.musicnavigator.presentation.model.SettingInputView
import de.talnedex.musicnavigator.presentation.model.SettingModelView
import de.talnedex.musicnavigator.presentation.model.SettingSectionView
import de.talnedex.musicnavigator.presentation.model.SettingSeekerView
import de.talnedex.musicnavigator.presentation.model.SettingSelectView
import de.talnedex.musicnavigator.presentation.model.SettingSwitcherView
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsAction
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsDescription
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsFolder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsHeader
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsInfo
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsInput
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsSectionHeader
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsSeeker
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsSelect
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsSwitcher

import io.reactivex.Observable

import tellh.com.stickyheaderview_rv.adapter.DataBean

object SettingItemMapper {

    /**
     * Returns a new DataBean on each call. onSeekerStart and onSeekerStop reach only the seeker
     * item, and getInputValues reaches only the folder, input and select items, so unused
     * arguments are dropped for the other types.
     */
    fun mapToItem(
        setting: SettingModelView,
        onSettingInteraction: (SettingModelView) -> Unit,
        onSeekerStart: (SettingSeekerView) -> Unit,
        onSeekerStop: (SettingSeekerView) -> Unit,
        getInputValues: (path: String) -> Observable<Pair<String, String?>>
    ): DataBean {
        // Branches are tested top to bottom and the first matching type wins, so a model that is
        // an instance of several listed types gets the earlier branch.
        return when (setting) {
            is SettingSectionView -> SettingsSectionHeader(setting)
            is SettingFolderView -> SettingsFolder(setting, onSettingInteraction, getInputValues)
            is SettingInputView -> {
                SettingsInput(setting, onSettingInteraction, getInputValues)
            }
            is SettingSeekerView -> SettingsSeeker(
                setting,
                onSettingInteraction,
                onSeekerStart,
                onSeekerStop
            )
            is SettingSwitcherView -> SettingsSwitcher(setting, onSettingInteraction)
            is SettingDescriptionView -> SettingsDescription(setting)
            is SettingActionViewBase -> SettingsAction(setting, onSettingInteraction)
            is SettingSelectView -> SettingsSelect(setting, onSettingInteraction, getInputValues)
            is SettingInfoView -> SettingsInfo(setting)
            is SettingHeaderView -> SettingsHeader(setting)
            else -> {
                // Any model type not listed above fails at once with its simple class name rather
                // than producing an empty row.
                throw IllegalArgumentException("Can't map type ${setting::class.java.simpleName}")
            }
        }
    }

}
