/*
 * Builds a MainSettingsViewModel from the five interactors it was given. Each create call returns
 * a new view model, but all of them share the same interactor instances. A request for any class
 * the check does not accept throws.
 */
package de.talnedex.musicnavigator.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSetting
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingAction
import de.talnedex.musicnavigator.domain.interactor.settings.SelectSetting
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection

class MainSettingsViewModelFactory(
    private val invokeSettingAction: InvokeSettingAction,
    private val changeSetting: ChangeSetting,
    private val selectSetting: SelectSetting,
    private val changeSeekerSetting: ChangeSeekerSetting,
    private val appThemeSection: AppThemeSection
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel, and the unchecked cast
        // holds in that case because MainSettingsViewModel is then a T.
        if (modelClass.isAssignableFrom(MainSettingsViewModel::class.java))
            return MainSettingsViewModel(
                invokeSettingAction,
                changeSetting,
                selectSetting,
                changeSeekerSetting,
                appThemeSection) as T

        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
