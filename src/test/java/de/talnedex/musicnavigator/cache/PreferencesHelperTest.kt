package de.talnedex.musicnavigator.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesHelperTest {

    @Test
    fun preferencesRoundTrip() {
        val context = RuntimeEnvironment.getApplication()
        PreferencesHelper(context).apply {
            browseMode = "GRID"
            browseFullScreen = true
            loggingEnabled = false
            permissionRequested = true
            appTheme = "LIGHT"
            browseGridSize = "LARGE"
            fastConnect = false
        }

        val read = PreferencesHelper(context)
        assertEquals("GRID", read.browseMode)
        assertTrue(read.browseFullScreen)
        assertFalse(read.loggingEnabled)
        assertTrue(read.permissionRequested)
        assertEquals("LIGHT", read.appTheme)
        assertEquals("LARGE", read.browseGridSize)
        assertFalse(read.fastConnect)

        read.clearAppSettings()
        assertTrue(PreferencesHelper(context).loggingEnabled)
        assertEquals("LIGHT", PreferencesHelper(context).appTheme)
    }
}
