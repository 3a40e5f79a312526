/*
 * Horizontal bar that inflates the tab items, reports taps as BottomTabs through a callback and
 * shows the current MainState by highlighting one item. The host must register the callback with
 * onBottomBarItemClicked before any tap, because onClick invokes a lateinit lambda. setTabsEnabled
 * disables every tab and then re-enables only the listed ones. drawState clears the item it
 * highlighted last time before marking the new one, and selectedItem remembers that item between
 * calls.
 */
package de.talnedex.musicnavigator.ui.main.bottomNavigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import de.talnedex.musicnavigator.presentation.model.BottomTabs
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.ui.BuildConfig
import de.talnedex.musicnavigator.ui.R

class BottomNavigationBar @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

  private lateinit var onBottomBarItemClicked: (BottomTabs) -> Unit
  /**
   * Item highlighted by the last drawState call; it starts as the sources item, so the first clear
   * always has a target.
   */
  private lateinit var selectedItem: BottomBarItem

  init {
    inflate(context, R.layout.bottom_navigation_bar, this)

    bindListeners()

    selectedItem = findViewById(R.id.actionSources)
  }

  private fun bindListeners() {
    // The build flavor decides whether the favorites item gets a listener or is hidden with GONE.
    val provider = BuildConfig.FLAVOR
    findViewById<BottomBarItem>(R.id.actionSources).setOnClickListener(this@BottomNavigationBar)
    // the favorites tab is hidden for the caruso provider
    if (provider != "caruso") {
      findViewById<BottomBarItem>(R.id.actionFavorites).setOnClickListener(this@BottomNavigationBar)
    } else findViewById<BottomBarItem>(R.id.actionFavorites).visibility = View.GONE
    findViewById<BottomBarItem>(R.id.actionPlaylists).setOnClickListener(this@BottomNavigationBar)
    findViewById<BottomBarItem>(R.id.actionSearch).setOnClickListener(this@BottomNavigationBar)
    findViewById<BottomBarItem>(R.id.actionSettings).setOnClickListener(this@BottomNavigationBar)
  }

  fun setTabsEnabled(tabs: List<BottomTabs>) {
    // Resetting first means any tab missing from the list ends up disabled; an empty list disables
    // all five.
    disableAllTabs()
    tabs.forEach {
      val item = when(it) {
        BottomTabs.SOURCES -> findViewById<BottomBarItem>(R.id.actionSources)
        BottomTabs.FAVORITES -> findViewById<BottomBarItem>(R.id.actionFavorites)
        BottomTabs.PLAYLISTS -> findViewById<BottomBarItem>(R.id.actionPlaylists)
        BottomTabs.SEARCH -> findViewById<BottomBarItem>(R.id.actionSearch)
        BottomTabs.SETTINGS -> findViewById<BottomBarItem>(R.id.actionSettings)
      }
      item.isEnabled = true
    }
  }

  private fun disableAllTabs() {
    findViewById<BottomBarItem>(R.id.actionSources).isEnabled = false
    findViewById<BottomBarItem>(R.id.actionFavorites).isEnabled = false
    findViewById<BottomBarItem>(R.id.actionPlaylists).isEnabled = false
    findViewById<BottomBarItem>(R.id.actionSearch).isEnabled = false
    findViewById<BottomBarItem>(R.id.actionSettings).isEnabled = false
  }

  override fun onClick(item: View) {
    // View ids other than the five tab ids fall back to SOURCES.
    val tab = when (item.id) {
      R.id.actionFavorites -> BottomTabs.FAVORITES
      R.id.actionPlaylists -> BottomTabs.PLAYLISTS
      R.id.actionSearch -> BottomTabs.SEARCH
      R.id.actionSettings -> BottomTabs.SETTINGS
      R.id.actionSources -> BottomTabs.SOURCES
      else -> BottomTabs.SOURCES
    }
    // Throws UninitializedPropertyAccessException if no callback has been registered yet.
    onBottomBarItemClicked.invoke(tab)
  }

  fun onBottomBarItemClicked(action: (BottomTabs) -> Unit) {
    onBottomBarItemClicked = action
  }

  fun drawState(state: MainState) {
    selectedItem.clear()

    // For any other state, the else branch returns early, so the old item stays cleared and
    // selectedItem keeps pointing at it.
    selectedItem = when (state) {
      MainState.SOURCES -> findViewById<BottomBarItem>(R.id.actionSources).apply { isSelected = true }
      // BROWSE reuses the sources item but marks it active instead of selected, so the drawable
      // can show a distinct look.
      MainState.BROWSE -> findViewById<BottomBarItem>(R.id.actionSources).apply { isActive = true }
      MainState.FAVORITES -> findViewById<BottomBarItem>(R.id.actionFavorites).apply { isSelected = true }
      MainState.PLAYLISTS -> findViewById<BottomBarItem>(R.id.actionPlaylists).apply { isSelected = true }
      MainState.SEARCH -> findViewById<BottomBarItem>(R.id.actionSearch).apply { isSelected = true }
      MainState.SETTINGS -> findViewById<BottomBarItem>(R.id.actionSettings).apply { isSelected = true }
      else -> return
    }
  }
}
