/*
 * Connects the settings screen to the settings interactors: each public method turns a view object
 * into a domain object with SettingsViewMapper and passes it to one interactor's execute, along
 * with a new LogErrorCompletableObserver. From construction until onCleared, the view model keeps
 * a subscription to appThemeSection and republishes each theme it emits as an AppThemeView. Seeker
 * settings rely on call order: startTrackSeeker opens a send cycle on changeSeekerSetting, and
 * changeSeekerSetting queues values while that cycle is active. stopTrackSeeker then cancels the
 * cycle and writes the final value through changeSetting.
 */
package de.talnedex.musicnavigator.presentation.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSetting
import de.talnedex.musicnavigator.domain.interactor.settings.InvokeSettingAction
import de.talnedex.musicnavigator.domain.interactor.settings.SelectSetting
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection
import de.talnedex.musicnavigator.presentation.mapper.SettingsViewMapper
import de.talnedex.musicnavigator.presentation.model.AppThemeView
import de.talnedex.musicnavigator.presentation.model.SettingActionViewBase
import de.talnedex.musicnavigator.presentation.model.SettingEditableView
import de.talnedex.musicnavigator.presentation.model.SettingInputView
import de.talnedex.musicnavigator.presentation.model.SettingSeekerView
import de.talnedex.musicnavigator.presentation.model.SettingSelectView
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class MainSettingsViewModel @Inject constructor(
    private val invokeSettingAction: InvokeSettingAction,
    private val changeSetting: ChangeSetting,
    private val selectSetting: SelectSetting,
    private val changeSeekerSetting: ChangeSeekerSetting,
    private val appThemeSection: AppThemeSection
) : ViewModel() {

    /**
     * Holds a pair of setting path and displayed value. Both writers use setValue rather than
     * postValue, so they must run on the main thread.
     */
    val inputSettingValues = MutableLiveData<Pair<String, String>>()
    val appTheme = MutableLiveData<AppThemeView>()

    /**
     * Assigned in init and disposed in onCleared, so the theme subscription lasts exactly as long
     * as this view model.
     */
    private var appThemeListener: Disposable

    init {
        appThemeListener = appThemeSection.get()
            .doOnNext {
                run {
                    // postValue lets the theme arrive from any thread. The emitted name must
                    // exactly match an AppThemeView constant, otherwise valueOf throws
                    // IllegalArgumentException.
                    appTheme.postValue(AppThemeView.valueOf(it.name))
                }
            }
            .subscribe()
    }

    override fun onCleared() {
        super.onCleared()
        appThemeListener.dispose()
    }

    fun invokeAction(action: SettingActionViewBase) {
        Timber.d("invokeAction: $action")
        invokeSettingAction.execute(
            LogErrorCompletableObserver(),
            SettingsViewMapper.mapActionFromView(action)
        )
    }

    fun changeInputSetting(setting: SettingInputView) {
        Timber.d("changeInputSetting: ${setting.name}")
        changeSetting.execute(
            LogErrorCompletableObserver(),
            SettingsViewMapper.mapFromViewEditable(setting)
        )
        // The pair is published right after execute is called, without waiting for the write to
        // finish. A null value falls back to the default, so value null with default "5" publishes
        // (path, "5").
        inputSettingValues.value = Pair(setting.path, setting.value ?: setting.default)
    }

    fun changeSetting(setting: SettingEditableView) {
        Timber.d("changeSetting: $setting")
        changeSetting.execute(
            LogErrorCompletableObserver(),
            SettingsViewMapper.mapFromViewEditable(setting)
        )
    }

    fun startTrackSeeker(setting: SettingSeekerView) {
        Timber.v("startTrackSeeker: $setting")
        changeSeekerSetting.execute(
            LogErrorCompletableObserver(),
            SettingsViewMapper.mapFromViewEditable(setting)
        )
    }

    fun stopTrackSeeker(setting: SettingSeekerView) {
        Timber.d("stopTrackSeeker: $setting")
        // The cycle is cancelled before the final write, so the final value goes through
        // changeSetting and not through the seeker interactor.
        changeSeekerSetting.cancel()
        changeSetting.execute(
            LogErrorCompletableObserver(),
            SettingsViewMapper.mapFromViewEditable(setting)
        )
    }

    fun changeSeekerSetting(setting: SettingEditableView) {
        Timber.d("changeSeekerSetting: $setting, isExecuting = ${changeSeekerSetting.isSendCycleActive()}")

        // While a send cycle is active, queue the value instead of sending it directly
        if (changeSeekerSetting.isSendCycleActive()) {
            // The value is handed to the active cycle instead of starting a separate changeSetting
            // call.
            changeSeekerSetting.addNextValue(SettingsViewMapper.mapFromViewEditable(setting))
        } else {
            changeSetting.execute(
                LogErrorCompletableObserver(),
                SettingsViewMapper.mapFromViewEditable(setting)
            )
        }
    }

    fun selectSetting(setting: SettingSelectView) {
        Timber.d("selectSetting: $setting")
        selectSetting.execute(
            LogErrorCompletableObserver(),
            SettingsViewMapper.mapSelectFromView(setting)
        )
        // Publish the parent path together with the selected name
        inputSettingValues.value = Pair(
            setting.path.substringBeforeLast("/"),
            setting.name)
    }

}
