/*
 * Hosts the app's main screen. It gets its view models from injected factories and turns their
 * LiveData events into fragment transactions, dialogs, intents and bottom-bar updates. Navigation
 * state lives in MainActivityViewModel as FragmentStack objects. Two FragmentStackRenderer
 * instances draw the main stacks and the settings stack into the same container, while the play
 * screen, search, log and connectivity dialogs are found directly by fragment tag. The stacks are
 * written to the instance-state bundle and read back into the view model so they survive
 * recreation, and onResumeFragments reconciles the fragment manager with them.
 */
package de.talnedex.musicnavigator.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModelFactory
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory
import de.talnedex.musicnavigator.presentation.model.BottomTabs
import de.talnedex.musicnavigator.presentation.model.ConnectionStateView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyView
import de.talnedex.musicnavigator.presentation.model.ContextMenuView
import de.talnedex.musicnavigator.presentation.model.ExternalLink
import de.talnedex.musicnavigator.presentation.model.ExternalLinkType
import de.talnedex.musicnavigator.presentation.model.FragmentStack
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.SearchScreenState
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModel
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModelFactory
import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.presentation.play.PlayViewModelFactory
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModel
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModel.VolumeKeyEvent
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModelFactory
import de.talnedex.musicnavigator.presentation.settings.MainSettingsViewModel
import de.talnedex.musicnavigator.presentation.settings.MainSettingsViewModelFactory
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.UINavigator
import de.talnedex.musicnavigator.ui.base.BaseActivity
import de.talnedex.musicnavigator.ui.base.toDateTimeString
import de.talnedex.musicnavigator.ui.browse.search.SearchFragment
import de.talnedex.musicnavigator.ui.main.bottomNavigation.BottomNavigationBar
import de.talnedex.musicnavigator.ui.main.contextMenu.ContextMenuManager
import de.talnedex.musicnavigator.ui.main.extensions.MainUIExtensionFragment
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.FragmentStackRenderer
import de.talnedex.musicnavigator.ui.play.PlayFragment
import de.talnedex.musicnavigator.ui.play.miniPlayView.MiniPlayViewController
import de.talnedex.musicnavigator.ui.settings.SendLogsFragment

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import timber.log.Timber

class MainActivity: BaseActivity() {

    /**
     * Injected factories must be set before onCreate reads them, since reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mainViewModelFactory: MainActivityViewModelFactory
    @Inject
    lateinit var contextMenuViewModelFactory: ContextMenuViewModelFactory
    @Inject
    lateinit var playViewModelFactory: PlayViewModelFactory
    @Inject
    lateinit var playQueueViewModelFactory: PlayQueueViewModelFactory
    @Inject
    lateinit var playVolumeViewModelFactory: PlayVolumeViewModelFactory
    @Inject
    lateinit var mainSettingsViewModelFactory: MainSettingsViewModelFactory
    @Inject
    lateinit var uiNavigator: UINavigator

    /**
     * Assigned in onCreate and internal, so code in the same module can reach the same view model
     * the activity observes.
     */
    internal lateinit var mainViewModel: MainActivityViewModel
    private lateinit var contextMenuViewModel: ContextMenuViewModel
    private lateinit var playViewModel: PlayViewModel
    private lateinit var playQueueViewModel: PlayQueueViewModel
    private lateinit var playVolumeViewModel: PlayVolumeViewModel
    private lateinit var mainSettingsViewModel: MainSettingsViewModel
    private lateinit var miniPlayViewController: MiniPlayViewController

    /**
     * Both renderers draw into rootContainer. The settings renderer only receives the settings
     * stack; this one gets the tab stacks and the clear, refresh, repair and filter calls.
     */
    internal lateinit var fragmentStackRenderer: FragmentStackRenderer
    private lateinit var settingsStackRenderer: FragmentStackRenderer
    private lateinit var contextMenuManager: ContextMenuManager
    private lateinit var volumePopup: VolumeControlPopup

    companion object {
        /**
         * Fragment tags are used with findFragmentByTag to find an existing instance rather than
         * add a second one after recreation.
         */
        const val PLAY_FRAGMENT_TAG = "play_fragment"
        const val SEARCH_FRAGMENT_TAG = "search_fragment"
        const val SEND_LOG_DIALOG_TAG = "send_log_dialog"
        const val WLAN_LOST_TAG = "wlan_lost_popup"

        // State bundle keys
        const val ARG_STACK_KEYS = "stack_keys"
        /**
         * Bundle keys for saved navigation state. Each main stack's fragment list is stored under
         * the stack's own tag, and ARG_STACK_KEYS lists those tags so they can be found again on
         * restore.
         */
        const val ARG_CURRENT_STACK_TAG = "current_stack_tag"
        const val ARG_CURRENT_STATE = "current_state"
        const val ARG_SETTINGS_STACK = "settings_stack"

        const val UI_EXTENTION_TAG = "ui_extention_fragment"
    }

    /**
     * Setup order matters. Every view model must exist before MiniPlayViewController and the
     * observers use it, and fragmentStackRenderer and contextMenuManager are created before their
     * observers register. LiveData hands a held value to an observer once the activity is started,
     * and an observer reading an unassigned lateinit would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate: savedInstanceState = ${savedInstanceState != null}")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // ViewModelProviders scopes these to the activity, so after recreation the same instances
        // come back and keep their state.
        mainViewModel = ViewModelProviders.of(this, mainViewModelFactory).get(MainActivityViewModel::class.java)
        contextMenuViewModel = ViewModelProviders.of(this, contextMenuViewModelFactory).get(ContextMenuViewModel::class.java)
        mainSettingsViewModel = ViewModelProviders.of(this, mainSettingsViewModelFactory).get(MainSettingsViewModel::class.java)
        playViewModel = ViewModelProviders.of(this, playViewModelFactory).get(PlayViewModel::class.java)
        playQueueViewModel = ViewModelProviders.of(this, playQueueViewModelFactory).get(PlayQueueViewModel::class.java)
        playVolumeViewModel = ViewModelProviders.of(this, playVolumeViewModelFactory).get(PlayVolumeViewModel::class.java)
        miniPlayViewController = MiniPlayViewController(this, mainViewModel, playViewModel, playQueueViewModel)

        observeUiNavigatorEvents()
        // A tab click goes only to the view model; the bar is redrawn later by the mainState
        // observer.
        findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).onBottomBarItemClicked {
            mainViewModel.onTabClicked(it)
        }
        observeBottomBarChanges()
        // Errors appear as a short toast; null values are ignored.
        mainViewModel.error.observe(this, Observer<String> {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })
        fragmentStackRenderer = FragmentStackRenderer(supportFragmentManager, rootContainer)
        settingsStackRenderer = FragmentStackRenderer(supportFragmentManager, rootContainer)
        observeFragmentsNavigationEvents()

        contextMenuManager = ContextMenuManager(supportFragmentManager)
        observeContextMenuEvents()

        registerUIExtention()
        registerPlayFragment()
        Timber.v("onCreate: ${intent.action}")
        // An intent with this action opens the play screen at launch; onNewIntent handles the same
        // action for an intent delivered to the running instance.
        if (intent.action == "ta.musicnavigator.open_playscreen") {
            mainViewModel.openPlayScreen()
        }

        // Created after the volume view model exists; showPlayScreen hides it and the volume keys
        // show it or delay its dismissal.
        volumePopup = VolumeControlPopup(this, this, playVolumeViewModel, mainRoot)
        // When the theme setting differs from the activity's theme, the sources tab is selected
        // first and the activity is then recreated.
        mainSettingsViewModel.appTheme.observe(this, Observer{
            if (theme != it) {
                mainViewModel.onTabClicked(BottomTabs.SOURCES)
                recreate()
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.v("onNewIntent: ${intent?.action}")
        if (intent?.action == "ta.musicnavigator.open_playscreen") {
            mainViewModel.openPlayScreen()
        }
    }

    /**
     * The pause, resume and destroy overrides only log before delegating to the superclass.
     */
    override fun onPause() {
        Timber.d("onPause: ")
        super.onPause()
    }

    override fun onResume() {
        Timber.d("onResume: ")
        super.onResume()
    }

    override fun onDestroy() {
        Timber.d("onDestroy: ")
        super.onDestroy()
    }

    /**
     * Runs after fragments resume, including after restoration. The isInitialized guards skip the
     * work while the view model or renderer is unassigned. It collects every main stack plus the
     * settings stack, if any, passes them to clearLostFragment, then asks the renderer to repair
     * the current stack together with the settings stack.
     */
    override fun onResumeFragments() {
        Timber.d("onResumeFragments: ")
        super.onResumeFragments()
        if (this::mainViewModel.isInitialized && this::fragmentStackRenderer.isInitialized) {
            val allStacks = mainViewModel.getFragmentStacks().values.toMutableList()
            mainViewModel.getSettingsStackValue()?.let { allStacks.add(it) }
            fragmentStackRenderer.clearLostFragment(allStacks)
            mainViewModel.currentStack.value?.let {
                fragmentStackRenderer.repareFragments(it, mainViewModel.settingsStack.value)
            }
        }
        // Logs each fragment's class, tag and hidden flag to help trace navigation.
        Timber.d("navigation fragments = ${supportFragmentManager.fragments.map { "(${it.javaClass.simpleName}: ${it.tag}, ${it.isHidden})" }}")
    }

    /**
     * Adds the MainUIExtensionFragment without a container, and only once; after recreation the
     * fragment manager already holds it under UI_EXTENTION_TAG.
     */
    private fun registerUIExtention() {
        if (supportFragmentManager.findFragmentByTag(UI_EXTENTION_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(MainUIExtensionFragment(), UI_EXTENTION_TAG)
                .commit()
        }
    }

    // Fragment navigation

    private fun observeFragmentsNavigationEvents() {
        // observe current stack and show it on change
        mainViewModel.currentStack.observe(this, Observer<FragmentStack?> {
            it?.let {
                Timber.d("navigation observeFragmentsNavigationEvents: currentStack = ${it.tag}, previous = ${mainViewModel.previousStack.tag}, " +
                        "connection = ${mainViewModel.currentConnectionState}")

                // The previous stack is handled only when the tag changes. It is hidden while the
                // connection state is unknown or not broken; when the state is BROKEN the whole
                // stack is cleared instead. For example, moving from stack A to stack B while
                // BROKEN clears everything and then shows B.
                if (mainViewModel.previousStack.tag != it.tag) {
                    when (mainViewModel.currentConnectionState) {
                        null -> fragmentStackRenderer.hideStack(mainViewModel.previousStack)
                        ConnectionStateView.BROKEN -> fragmentStackRenderer.clearStack()
                        else -> fragmentStackRenderer.hideStack(mainViewModel.previousStack)
                    }
                }
                // showStack is called even when the tag equals the previous one.
                fragmentStackRenderer.showStack(it)
            }
        })

        // Clear fragments
        mainViewModel.clearFragments.observe(this, Observer {
            if (it == null) throw NullPointerException()
            // Only true clears the main stack; false is ignored.
            if (it) fragmentStackRenderer.clearStack()
        })

        // Refresh active fragment
        mainViewModel.refreshStack.observe(this, Observer {
            // Only a true value refreshes the active stack; null and false do nothing.
            if (it != null && it) {
                fragmentStackRenderer.refreshStack()
            }
        })

        // Observe settings navigation
        mainViewModel.settingsStack.observe(this, Observer<FragmentStack?> {
            Timber.v("observeSettingsStack: navigation settingStack = $it")
            // A non-null settings stack is shown and the main renderer's animations are turned
            // off. Null removes the settings stack and turns them back on.
            if (it != null) {
                settingsStackRenderer.showStack(it)
                fragmentStackRenderer.setAnimateChanges(false)
            } else {
                settingsStackRenderer.removePreviousStack()
                fragmentStackRenderer.setAnimateChanges(true)
            }
        })

        // observe search screen
        mainViewModel.showSearchScreen.observe(this, Observer<SearchScreenState> {
            if (it != null) {
                if (it.isShown) showSearchScreen(it.sourceType!!)
                hideSearchScreen()
            }
        })

        // show log send dialog
        mainViewModel.showSendLogDialog.observe(this, Observer<Boolean> {
            if (it != null) {
                it?.let { showSendLogsDialog() }
            }
        })

        // Shows or hides the WLAN popup, then resets the value to null so the event is not handled
        // again when the observer is re-attached. Because setValue notifies observers at once, the
        // null check stops that reset from being acted on.
        mainViewModel.wlanLost.observe(this, Observer<Boolean> {
            if (it != null) {
                if (it) showWlanLostPopup() else hideWlanLostPopup()
                mainViewModel.wlanLost.value = null
            }
        })

        // send feedback intent
        mainViewModel.sendFeedback.observe(this, Observer<Boolean> {
            if (it != null) {
                it?.let { sendFeedbackIntent() }
            }
        })

        // open Browser
        mainViewModel.openExternalLink.observe(this, Observer<ExternalLink> {
            // getLink resolves the link type to a URL, and openBrowser opens it.
            if (it != null) openBrowser(getLink(it))
        })

        // clear fragments on device change
        mainViewModel.deviceChanged.observe(this, Observer<Boolean> {
            // Any emitted value, true or false, clears the main stack.
            Timber.d("observeFragmentsNavigationEvents: deviceChanged")
            fragmentStackRenderer.clearStack()
        })

        // open player screen
        mainViewModel.openPlayScreen.observe(this, Observer<Boolean> {
            // True shows the play fragment and false hides it; null does nothing.
            if (it != null) if (it) showPlayScreen() else hidePlayScreen()
        })

        mainViewModel.clearMiniPlayView.observe(this, Observer<Boolean> {
            // Only true clears the mini player; the comparison also rejects null.
            if (it == true) {
                miniPlayViewController.clearMiniPlayView()
            }
        })

        // toggle filter of the last fragment
        mainViewModel.filterLastFragment.observe(this, Observer<Boolean> {
            // Each emission toggles the filter of the last fragment, whatever its value.
            fragmentStackRenderer.toggleFilterForLastFragment()
        })

        // close the app
        mainViewModel.closeApp.observe(this, Observer<Boolean> {
            if (it != null && it) {
                finish()
            }
        })
    }

    // region context menu navigation

    private fun observeContextMenuEvents() {
        // Each context menu is shown once and the value is then reset to null, so re-attaching the
        // observer does not reopen the dialog.
        contextMenuViewModel.contextMenu.observe(this, Observer<ContextMenuView?> {
            if (it != null) {
                contextMenuManager.showContextMenuDialog(it)
                contextMenuViewModel.contextMenu.value = null
            }
        })
        contextMenuViewModel.contextMenuReply.observe(this, Observer<ContextActionReplyView?> {
            if (it != null) {
                // The manager gets the reply first; the main view model handles it only when the
                // manager returns false. In both cases the reply is cleared afterwards.
                if (!contextMenuManager.onContextActionReply(it)) {
                    mainViewModel.handleContextActionReply(it)
                }
                contextMenuViewModel.contextMenuReply.value = null
            }
        })
        contextMenuViewModel.error.observe(this, Observer<String?> {
            if (it != null) {
                // Errors go to the manager with this activity as context and are then cleared.
                contextMenuManager.onError(it, this)
                contextMenuViewModel.error.value = null
            }
        })
    }

    // endregion

    // region bottom navigation

    private fun observeBottomBarChanges() {
        // Each non-null MainState redraws the bottom bar; previousState is only logged.
        mainViewModel.mainState.observe(this, Observer<MainState?> {
            Timber.d("mainState.observe: state = $it, lastState = ${mainViewModel.previousState}")
            if (it != null) {
                handleActivityState(it)
            }
        })
        mainViewModel.bottomTabs.observe(this, Observer<List<BottomTabs>?> {
            if (it != null) {
                // The tab list from the view model is passed straight to setTabsEnabled.
                findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).setTabsEnabled(it)
            }
        })
    }

    // endregion

    // region UINavigator

    private fun observeUiNavigatorEvents() {
        // Starts the add-device activity on every emission, whatever the value, null included.
        mainViewModel.startAddNewDevice.observe(this, Observer<Boolean?> {
            Timber.v("observeUiNavigatorEvents: startAddNewDevice")
            uiNavigator.startAddNewDeviceActivity(this)
        })
    }

    // endregion

    private fun handleActivityState(state: MainState) {
        findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).drawState(state)
    }


    /**
     * Back is routed in order. A visible play fragment gets it first; if its onBackPress returns
     * false, the view model closes the play screen, and the method returns either way. Otherwise
     * the view model handles it, and when that returns false the close confirmation dialog appears
     * rather than the activity finishing.
     */
    override fun onBackPressed() {
        Timber.v("onBackPressed: state = ${mainViewModel.mainState.value}")
        supportFragmentManager.findFragmentByTag(PLAY_FRAGMENT_TAG)?.let {
            if (!it.isHidden) {
                if ((it as PlayFragment).onBackPress().not()) {
                    mainViewModel.closePlayScreen()
                }
                return
            }
        }

        if (!mainViewModel.onBackPress()) {
            showCloseConfirmation()
        }
    }

    private fun showCloseConfirmation() {
        CloseConfirmationFragment().show(supportFragmentManager, "CloseConfirmation")
    }


    private fun showWlanLostPopup() {
        Timber.d("showWlanLostPopup: ")
        // The tag check keeps a second popup from opening when wlanLost emits true twice.
        if (supportFragmentManager.findFragmentByTag(WLAN_LOST_TAG) == null) {
            WlanLostPopup().show(supportFragmentManager, WLAN_LOST_TAG)
        }
    }

    private fun hideWlanLostPopup() {
        Timber.d("hideWlanLostPopup: ")
        // Dismisses the popup only if it is present; otherwise nothing happens.
        supportFragmentManager.findFragmentByTag(WLAN_LOST_TAG)?.let {
            (it as WlanLostPopup).dismiss()
        }
    }
    // region save/restore fragment stacks on screen rotation

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes each stack's fragments as a parcelable list under its tag, the list of tags, the
        // current stack tag, the MainState name and the settings stack. For stacks tagged A and B,
        // the bundle holds A, B and stack_keys = [A, B]. A missing current stack, state or
        // settings stack leaves that key out.
        Timber.d("onSaveInstanceState: ")
        super.onSaveInstanceState(outState)
        val stacks = mainViewModel.getFragmentStacks()
        // save fragment stacks
        stacks.values.forEach {
            // putParcelableArrayList takes an ArrayList of Parcelable, so each fragment list is
            // wrapped in a new ArrayList.
            outState.putParcelableArrayList(it.tag, ArrayList(it.fragments))
        }
        // save stack keys
        outState.putStringArrayList(ARG_STACK_KEYS, ArrayList(stacks.keys.toList()))
        // save current stack tag
        mainViewModel.currentStack.value?.let {
            outState.putString(ARG_CURRENT_STACK_TAG, it.tag)
        }
        // save current state
        mainViewModel.mainState.value?.let {
            outState.putString(ARG_CURRENT_STATE, it?.name)
        }
        // save settings stack
        mainViewModel.getSettingsStackValue()?.let {
            outState.putParcelableArrayList(ARG_SETTINGS_STACK, ArrayList(it.fragments))
        }
    }

    /**
     * Rebuilds the view model's stacks from the bundle, the reverse of onSaveInstanceState. Order
     * matters: the main stacks and current tag come first, then the settings stack, then the
     * MainState. A key listed in stack_keys without a stored list is skipped, and a missing key
     * list yields no stacks.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Timber.d("onRestoreInstanceState: ")
        super.onRestoreInstanceState(savedInstanceState)
        // restore fragment stacks
        val stacks = hashMapOf<String, FragmentStack>()
        savedInstanceState.getStringArrayList(ARG_STACK_KEYS).orEmpty().forEach {
            savedInstanceState.getParcelableArrayList<Parcelable>(it)?.let { fragments ->
                val stack = FragmentStack(
                    tag = it
                )
                // The unchecked cast lets the Parcelable list be appended to stack.fragments;
                // element types are not checked here.
                @Suppress("UNCHECKED_CAST")
                stack.fragments.addAll(fragments as Collection<Nothing>)
                stacks[it] = stack
            }
        }
        // restore current stack
        val currentStackTag = savedInstanceState.getString(ARG_CURRENT_STACK_TAG)
        // currentStackTag is null when no current stack was saved, and the view model receives it
        // as it is.
        mainViewModel.restoreFragmentStacks(stacks, currentStackTag)
        // restore settings stack
        if (savedInstanceState.containsKey(ARG_SETTINGS_STACK)) {
            savedInstanceState.getParcelableArrayList<Parcelable>(ARG_SETTINGS_STACK)?.let {
                // The settings stack is rebuilt with the SETTINGS state name as its tag.
                val stack = FragmentStack(
                    tag = MainState.SETTINGS.name
                )
                @Suppress("UNCHECKED_CAST")
                stack.fragments.addAll(it as Collection<Nothing>)
                mainViewModel.restoreSettingsStack(stack)
            }
        }
        // restore last state
        savedInstanceState.getString(ARG_CURRENT_STATE)?.let {
            // valueOf throws IllegalArgumentException if the stored name matches no MainState
            // constant.
            mainViewModel.restoreMainState(MainState.valueOf(it))
        }
    }

    // endregion

    // region PlayScreen navigation

    private fun registerPlayFragment() {
        // Adds the play fragment once, hidden, into mainRoot. If a fragment with this tag already
        // exists, as after recreation, nothing is added.
        if (supportFragmentManager.findFragmentByTag(PLAY_FRAGMENT_TAG) != null) return
        supportFragmentManager.beginTransaction().let {
            val playFragment = PlayFragment()
            it.add(mainRoot.id, playFragment, PLAY_FRAGMENT_TAG)
            it.hide(playFragment)
            it.commit()
        }
    }

    private fun showPlayScreen() {
        Timber.v("showPlayScreen: ")
        // An open volume popup is hidden before the play screen appears.
        if (volumePopup.isShowing) {
            volumePopup.hide()
        }
        // Shows the existing play fragment, or adds a new one if none is registered, using the
        // play-screen animations.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.play_screen_enter, R.anim.play_screen_exit)
            .also { transaction ->
                val playFragment = supportFragmentManager.findFragmentByTag(PLAY_FRAGMENT_TAG)
                    ?.let { transaction.show(it) }
                if (playFragment == null) {
                    transaction.add(mainRoot.id, PlayFragment(), PLAY_FRAGMENT_TAG)
                }
            }.commit()
    }

    private fun hidePlayScreen() {
        Timber.v("hidePlayScreen: ")
        // Hiding keeps the fragment in the manager so showPlayScreen can show it again; nothing
        // happens when it is missing.
        supportFragmentManager.findFragmentByTag(PLAY_FRAGMENT_TAG)?.let {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.play_screen_enter, R.anim.play_screen_exit)
                .hide(it)
                .commit()
        }
    }

    // endregion

    // region Search navigation

    private fun showSearchScreen(sourceType: MediaTypeView) {
        // Each call creates a new SearchFragment dialog for the given source type.
        val searchFragment = SearchFragment.newInstance(sourceType)
        searchFragment.show(supportFragmentManager, SEARCH_FRAGMENT_TAG)
    }

    private fun hideSearchScreen() {
        supportFragmentManager.findFragmentByTag(SEARCH_FRAGMENT_TAG)?.let {
            (it as SearchFragment).dismiss()
        }
    }

    // endregion

    private fun isPlayScreenShown() = supportFragmentManager.findFragmentByTag(PLAY_FRAGMENT_TAG)?.let{!it.isHidden} ?: false

    // region VolumeControlPopup

    private fun isConnected() = (mainViewModel.currentConnectionState == ConnectionStateView.CONNECTED)

    /**
     * While the popup is visible, each key press calls delayDismiss rather than showing it again.
     */
    private fun showVolumeControl() {
        if (volumePopup.isShowing) {
            volumePopup.delayDismiss()
        } else {
            volumePopup.show()
        }
    }

    // endregion

    // region SendLogsDialog

    private fun showSendLogsDialog() {
        SendLogsFragment().show(supportFragmentManager, SEND_LOG_DIALOG_TAG)
    }

    // endregion

    // region External links

    private fun openBrowser(link: String) {
        // Opens the link with ACTION_VIEW and lets the system choose the handler.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(intent)
    }

    /**
     * Maps each link type to its URL. Every fixed type reads a string resource, and only EXPLICIT
     * uses the url carried by the ExternalLink. Because the when is an expression without else, it
     * must cover every ExternalLinkType.
     */
    private fun getLink(externalLink: ExternalLink): String {
        return when(externalLink.type) {
            ExternalLinkType.CONTACT_TA -> getString(R.string.support_site_link)
            ExternalLinkType.APP_MANUAL -> getString(R.string.manual_link)
            ExternalLinkType.TIDAL_SIGNUP -> getString(R.string.tidal_link)
            ExternalLinkType.QOBUZ_SIGNUP -> getString(R.string.qobuz_link)
            ExternalLinkType.DEEZER_SIGNUP -> getString(R.string.deezer_link)
            ExternalLinkType.DEEZER_OFFERS -> getString(R.string.deezer_offers_link)
            ExternalLinkType.SPOTIFY_CONNECT -> getString(R.string.spotify_connect_link)
            ExternalLinkType.EXPLICIT -> externalLink.url
        }
    }

    // endregion

    // region App feedback

    private fun sendFeedbackIntent() {
        // The subject is filled with a fixed version text and the current time formatted by
        // toDateTimeString.
        val subject = getString(R.string.feedback_subject, "1.1", System.currentTimeMillis().toDateTimeString())
        val body = getString(R.string.feedback_body)
        // Both addresses go into EXTRA_EMAIL as one array, so the mail has two recipients.
        val emails = arrayOf(getString(R.string.android_logs_email), getString(R.string.feedback_email_address))
        val email = Intent()
        email.action = Intent.ACTION_SEND
        email.type = "text/html"
        email.putExtra(Intent.EXTRA_EMAIL, emails)
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, body)
        // A chooser is shown so the user picks the app that sends the mail.
        startActivity(Intent.createChooser(email, "Send Feedback"))
    }

    // endregion

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys always return true, even when not connected, so they never fall through to
        // default handling. Only while CONNECTED do they open the popup or delay its dismissal,
        // unless the play screen is visible, and send UP or DOWN to the volume view model. Back
        // goes through onBackPressed, and other keys go to super.
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (isConnected()) {
                    Timber.v("onKeyDown: VOLUME_UP")
                    if (!isPlayScreenShown()) {
                        showVolumeControl()
                    }
                    playVolumeViewModel.onKeyEvent(VolumeKeyEvent.UP)
                }
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (isConnected()) {
                    Timber.v("onKeyDown: VOLUME_DOWN")
                    if (!isPlayScreenShown()) {
                        showVolumeControl()
                    }
                    playVolumeViewModel.onKeyEvent(VolumeKeyEvent.DOWN)
                }
                true
            }
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Key releases mirror onKeyDown. While connected, the popup is shown or its dismissal delayed
     * unless the play screen is visible, and onKeyUp tells the volume view model the key was
     * released. Volume releases are consumed either way.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (isConnected()) {
                    Timber.v("onKeyUp: VOLUME_UP")
                    if (!isPlayScreenShown()) {
                        showVolumeControl()
                    }
                    playVolumeViewModel.onKeyUp()
                }
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (isConnected()) {
                    Timber.v("onKeyUp: VOLUME_DOWN")
                    if (!isPlayScreenShown()) {
                        showVolumeControl()
                    }
                    playVolumeViewModel.onKeyUp()
                }
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }
}
