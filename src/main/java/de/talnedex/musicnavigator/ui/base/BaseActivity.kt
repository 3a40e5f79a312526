/*
 * Applies the user's saved theme before the activity is created and fixes the screen orientation
 * by device class.
 */
package de.talnedex.musicnavigator.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle

import dagger.android.support.DaggerAppCompatActivity

import de.talnedex.musicnavigator.cache.PreferencesHelper
import de.talnedex.musicnavigator.presentation.model.AppThemeView
import de.talnedex.musicnavigator.ui.R

abstract class BaseActivity : DaggerAppCompatActivity() {

    protected var theme: AppThemeView? = null
        get() = field

        set(value) {
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val themeName = PreferencesHelper(this).appTheme
        // An empty stored name means DARK; a name matching no AppThemeView constant makes valueOf
        // throw.
        theme = if (themeName.isEmpty()) AppThemeView.DARK else AppThemeView.valueOf(themeName)
        val themeId = when (theme) {
            AppThemeView.LIGHT -> R.style.AppTheme_Light
            else -> R.style.AppTheme_Dark
        }
        // Must precede super.onCreate so the inflated views pick up this theme.
        setTheme(themeId)

        super.onCreate(savedInstanceState)
        setOrientation()
    }

    private fun setOrientation() {
        // Tablets may rotate freely; every other device is held in portrait.
        if (isTabletDevice()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

}
