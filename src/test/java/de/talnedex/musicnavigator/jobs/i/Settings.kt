package de.talnedex.musicnavigator.jobs.i

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.jobs.h.allFragments
import de.talnedex.musicnavigator.jobs.h.texts
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.settings.SettingsFragment

/** Opens the SETTINGS tab of the main screen. */
fun AppHost.openSettings(main: MainActivity) {
    await("the settings tab enabled") { main.findViewById<View>(R.id.actionSettings).takeIf { it.isEnabled } }
    click(main.findViewById(R.id.actionSettings))
}

/** The row showing [title] in a shown settings list, scrolling the lists down to it. */
fun AppHost.settingsRow(main: MainActivity, title: String): View = await("the settings row '$title'") {
    val lists = allFragments(main.supportFragmentManager).filterIsInstance<SettingsFragment>()
        .filter { it.isResumed && it.view != null && !it.isHidden }
        .map { it.requireView().findViewById<RecyclerView>(R.id.settingsList) }
    lists.flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }.lastOrNull { title in texts(it) }
        ?: run { lists.forEach { if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0) }; null }
}

/** Taps the settings row showing [title]. */
fun AppHost.tapSetting(main: MainActivity, title: String) = click(settingsRow(main, title))
