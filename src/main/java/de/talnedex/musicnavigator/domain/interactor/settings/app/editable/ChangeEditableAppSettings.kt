/*
 * Routes a toggled switch row to the setting that owns it. changeSetting accepts only
 * SettingRowSwitcher and hands it to changeSwitcherSetting, which picks the target setting by the
 * row's path and stores the row's boolean value. Three paths are string literals and the log one
 * comes from LogEnabledSetting.PATH, so renaming a row path means changing it here too.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.editable

import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserFullscreenSetting
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSetting
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSetting
import de.talnedex.musicnavigator.domain.model.SettingRowEditable
import de.talnedex.musicnavigator.domain.model.SettingRowSwitcher

import io.reactivex.Completable

import javax.inject.Inject

/**
 * The UseCase for changing editable app setting states.
 */
class ChangeEditableAppSettings @Inject
constructor(
        private val logEnabledSetting: LogEnabledSetting,
        private val browserGridSetting: BrowserGridSetting,
        private val browserFullscreenSetting: BrowserFullscreenSetting,
        private val fastConnectSetting: FastConnectSetting
) {

    /**
     * change the value of an editable setting row.
     */
    fun changeSetting(editable: SettingRowEditable): Completable {
        // A non-switcher row throws at call time, before any Completable exists, so the caller
        // gets an exception instead of an error signal.
        return if (editable is SettingRowSwitcher) {
            changeSwitcherSetting(editable)
        } else {
            throw IllegalArgumentException("Can't change setting for editable $editable")
        }
    }

    /**
     * change the value of a switcher row.
     */
    private fun changeSwitcherSetting(switcher: SettingRowSwitcher): Completable {
        // The write runs only on subscription, and an unknown path surfaces as onError of this
        // Completable rather than as a thrown exception.
        return Completable.fromAction {
            when (switcher.path) {
                "app:browser\\fullscreen" -> {
                    browserFullscreenSetting.set(switcher.value)
                }
                "app:fastConnect\\switcher" -> {
                    fastConnectSetting.set(switcher.value)
                }
                "app:browser\\grid" -> {
                    browserGridSetting.set(switcher.value)
                }
                LogEnabledSetting.PATH -> {
                    logEnabledSetting.set(switcher.value)
                }
                else -> {
                    throw IllegalArgumentException("Can't change setting for path ${switcher.path}")
                }
            }
        }
    }

}
