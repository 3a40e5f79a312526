/*
 * Reads and writes app settings in one private SharedPreferences file, with one key per property.
 * Each getter falls back to a fixed default when its key is missing. Each setter saves with
 * apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package de.talnedex.musicnavigator.cache

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Persists app settings in a [SharedPreferences] file.
 */
open class PreferencesHelper @Inject constructor(context: Context) {

    companion object {
        private const val PREF_NAME = "de.talnedex.musicnavigator.preferences"
        private const val KEY_BROWSE_MODE = "browse_mode"
        private const val KEY_BROWSE_FULL_SCREEN = "full_screen"
        private const val KEY_LOGGING_ENABLED = "logging_enabled"
        private const val KEY_PERMISSION_REQUESTED = "is_permition_requested"
        private const val KEY_APP_THEME = "app_theme"
        private const val KEY_BROWSE_GRID_SIZE = "browse_grid_size"
        private const val KEY_FAST_CONNECT = "fast_connect"
    }

    /**
     * Opened once per instance; every property reads and writes through this one file.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var browseMode: String
        get() =  preferences.getString(KEY_BROWSE_MODE, "") ?: ""
        set(mode) = preferences.edit().putString(KEY_BROWSE_MODE, mode).apply()

    var browseFullScreen: Boolean
        get() = preferences.getBoolean(KEY_BROWSE_FULL_SCREEN, false)
        set(fullScreen) = preferences.edit().putBoolean(KEY_BROWSE_FULL_SCREEN, fullScreen).apply()

    var loggingEnabled: Boolean
        get() = preferences.getBoolean(KEY_LOGGING_ENABLED, true)
        set(value) = preferences.edit().putBoolean(KEY_LOGGING_ENABLED, value).apply()

    var permissionRequested: Boolean
        get() = preferences.getBoolean(KEY_PERMISSION_REQUESTED, false)
        set(value) = preferences.edit().putBoolean(KEY_PERMISSION_REQUESTED, value).apply()

    var appTheme: String
        get() = preferences.getString(KEY_APP_THEME, "") ?: ""
        set(value) = preferences.edit().putString(KEY_APP_THEME, value).apply()

    var browseGridSize: String
        get() = preferences.getString(KEY_BROWSE_GRID_SIZE, "") ?: ""
        set(value) = preferences.edit().putString(KEY_BROWSE_GRID_SIZE, value).apply()

    var fastConnect: Boolean
        get() = preferences.getBoolean(KEY_FAST_CONNECT, true)
        set(value) = preferences.edit().putBoolean(KEY_FAST_CONNECT, value).apply()

    /**
     * Removes only the logging key, so loggingEnabled reads true again afterwards; all other
     * settings stay as stored.
     */
    fun clearAppSettings() {
        preferences.edit()
            .remove(KEY_LOGGING_ENABLED)
            .apply()
    }
}
