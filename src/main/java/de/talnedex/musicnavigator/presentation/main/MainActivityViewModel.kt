/*
 * Coordinates the main screen's navigation. It holds the current MainState, one fragment stack per
 * tab or browsed source, a separate settings stack, the bottom tab set and several one-shot UI
 * events, and exposes them as LiveData for the activity. In init it subscribes to domain streams
 * for network type, browse configuration, current player, active source, hide-browse, power state,
 * queue activity, device removal and connection errors, and those callbacks drive state changes.
 * UI calls go through updateCurrentState, which filters repeats and handles settings, then
 * changeCurrentState, which records previousState, calls setMainState and then either restores the
 * source's browse stack or picks or builds the stack for the new state. Stacks are changed in
 * place by fragmentStackManager and then reassigned to currentStack or settingsStack so that
 * observers are notified.
 */
package de.talnedex.musicnavigator.presentation.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.BaseCompletableObserver
import de.talnedex.musicnavigator.domain.interactor.BaseFlowableObserver
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseFavorites
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlaylists
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseSource
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration
import de.talnedex.musicnavigator.domain.interactor.device.AddNewDevice
import de.talnedex.musicnavigator.domain.interactor.device.GetConnectionError
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentDeviceRemoved
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer
import de.talnedex.musicnavigator.domain.interactor.device.GetDevicePoweredOff
import de.talnedex.musicnavigator.domain.interactor.device.GetHideBrowse
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDevicePoweredOn
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive
import de.talnedex.musicnavigator.domain.interactor.source.GetActiveBrowseSource
import de.talnedex.musicnavigator.domain.interactor.source.ResetActiveBrowseSource
import de.talnedex.musicnavigator.domain.interactor.source.SetAcceptBrowseSourceChange
import de.talnedex.musicnavigator.domain.interactor.source.SetActiveBrowseSource
import de.talnedex.musicnavigator.domain.model.AirableAuthException
import de.talnedex.musicnavigator.domain.model.AirableCredentialsException
import de.talnedex.musicnavigator.domain.model.BrowseConfiguration
import de.talnedex.musicnavigator.domain.model.BrowseConfigurationTarget
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.presentation.mapper.BrowseConfigurationMapper
import de.talnedex.musicnavigator.presentation.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.presentation.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.presentation.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.presentation.model.BottomTabs
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.ConnectionStateView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyCloseView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyRedirectView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyReloadRowsView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyShowFilterView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyView
import de.talnedex.musicnavigator.presentation.model.ExternalLink
import de.talnedex.musicnavigator.presentation.model.FragmentStack
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.MoveDirections
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.presentation.model.SearchScreenState
import de.talnedex.musicnavigator.presentation.model.SettingFolderView
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver
import de.talnedex.musicnavigator.presentation.observers.LogErrorFlowableObserver

import javax.inject.Inject

import timber.log.Timber

/**Very massive viewmodel containing lots of logic.*/
class MainActivityViewModel @Inject constructor(
    private val getCurrentPlayer: GetCurrentPlayer,
    private val getCurrentDeviceRemoved: GetCurrentDeviceRemoved,
    private val getConnectionError: GetConnectionError,
    private val getActiveBrowseSource: GetActiveBrowseSource,
    private val setActiveBrowseSource: SetActiveBrowseSource,
    private val setAcceptBrowseSourceChange: SetAcceptBrowseSourceChange,
    private val resetActiveBrowseSource: ResetActiveBrowseSource,
    private val getHideBrowse: GetHideBrowse,
    private val getBrowseSourceRoot: BrowseSource,
    private val getPlaylists: BrowsePlaylists,
    private val getFavorites: BrowseFavorites,
    private val getBrowseConfiguration: GetBrowseConfiguration,
    private val addNewDevice: AddNewDevice,
    private val clearQueue: ClearQueue,
    private val getDevicePoweredOff: GetDevicePoweredOff,
    private val monitorDevicePoweredOn: MonitorDevicePoweredOn,
    private val listenNetworkTypeChange: ListenNetworkTypeChange,
    private val setAutoConnectEnabled: SetAutoConnectEnabled,
    private val getQueueActive: GetQueueActive,
    private val translation: StringTranslation
) : ViewModel() {

    /**
     * Tab sets that disableBottomBarTabs chooses from, based on the main state, the connection
     * state and the current source's media type.
     */
    private companion object {
        /**
         * Used for media types in MediaTypeView.RADIO_SOURCES.
         */
        val RADIO_BOTTOM_TABS: List<BottomTabs> = listOf(
            BottomTabs.SOURCES,
            BottomTabs.FAVORITES,
            BottomTabs.SETTINGS
        )

        /**
         * Used only for MediaTypeView.NETWORK sources.
         */
        val NETWORK_BOTTOM_TABS: List<BottomTabs> = listOf(
            BottomTabs.SOURCES,
            BottomTabs.PLAYLISTS,
            BottomTabs.SETTINGS
        )

        /**
         * Used for Airable media types other than INTERNET_RADIO.
         */
        val AIRABLE_BOTTOM_TABS: List<BottomTabs> = listOf(
            BottomTabs.SOURCES,
            BottomTabs.SEARCH,
            BottomTabs.SETTINGS
        )

        /**
         * Used for INTERNET_RADIO, which is the one Airable type that also gets a FAVORITES tab.
         */
        val AIRABLE_RADIO_BOTTOM_TABS: List<BottomTabs> = listOf(
            BottomTabs.SOURCES,
            BottomTabs.FAVORITES,
            BottomTabs.SEARCH,
            BottomTabs.SETTINGS
        )

        /**
         * Initial tab set. It is also used in the SOURCES state, when there is no connected
         * source, and for media types that match no other set.
         */
        val DEFAULT_BOTTOM_BARS: List<BottomTabs> =
            listOf(BottomTabs.SOURCES, BottomTabs.SETTINGS)
    }

    /**
     * Active source as last mapped from getActiveBrowseSource or confirmed in setActiveSource. Its
     * name is part of the BROWSE and FAVORITES stack keys, and it is reset to null when the device
     * changes.
     */
    private var currentSource: PlaySourceView? = null
    /**
     * Last mapped player. It is null until the first player emission, and checkDeviceChange
     * compares its uuid with each new emission. It must be non-null when the power handler
     * receives false, because the monitor is started with it.
     */
    private var currentDevice: PlayerDeviceView? = null
    /**
     * Copy of the latest player connection state. Source-specific tabs are shown only while it is
     * CONNECTED.
     */
    var currentConnectionState: ConnectionStateView? = null
    /**
     * Set by toDisconnectedState and cleared by a CONNECTED emission. While it is true, only
     * SOURCES and SETTINGS tab clicks act, openPlayScreen is ignored, and repeated BROKEN
     * emissions do not run the disconnect again.
     */
    private var noConnection = false

    /**
     * Current screen state. It is set to SOURCES in init, and many methods read it with !!, so it
     * must never be set back to null.
     */
    val mainState = MutableLiveData<MainState>()
    var previousState: MainState = MainState.SOURCES   //previous state for settings button

    /**
     * Tab and browse stacks by tag: the state name, or the state name plus the source name for
     * BROWSE and FAVORITES, e.g. BROWSE plus a source named Radio gives BROWSERadio.
     */
    private val fragmentStacks = HashMap<String, FragmentStack>()
    /**
     * Stack shown by the activity. The same object is changed by fragmentStackManager and then
     * reassigned to itself so that observers receive an update.
     */
    val currentStack = MutableLiveData<FragmentStack>()
    /**
     * Requests a reload of the current stack. refreshBrowseStack resets it to null right after
     * setting it, while context action replies leave it true.
     */
    val refreshStack = MutableLiveData<Boolean>()
    /**
     * Stack that was current before the last stack switch. It is written by updatePreviousStack
     * and popPreviousSourceStack.
     */
    var previousStack = FragmentStack()
    /**
     * User-facing error text, either translated or taken from an Airable auth or credentials
     * exception.
     */
    val error = MutableLiveData<String>()

    /**
     * Settings drawer stack. It is non-null only while settings are open and is set to null when
     * leaving SETTINGS or when disconnecting.
     */
    val settingsStack = MutableLiveData<FragmentStack>()

    /**
     * Search overlay state. Its isShown flag decides whether search must be closed before
     * navigating.
     */
    val showSearchScreen = MutableLiveData<SearchScreenState>()
    /**
     * Pulsed true and then false by clearFragmentStacks each time the stacks are dropped.
     */
    val clearFragments = MutableLiveData<Boolean>()
    val deviceChanged = MutableLiveData<Boolean>() //event to open select new device screen
    /**
     * Play screen visibility. It is forced to false on disconnect, redirect, source change and
     * when the queue becomes inactive.
     */
    val openPlayScreen = MutableLiveData<Boolean>()
    /**
     * Visible bottom tabs. Only disableBottomBarTabs writes it after init.
     */
    val bottomTabs = MutableLiveData<List<BottomTabs>>()
    /**
     * Set to true when addNewDevice completes. This class never resets it.
     */
    val startAddNewDevice = MutableLiveData<Boolean>()

    /**
     * Set to true when the queue was cleared after a DISCONNECTED emission, or when the power
     * stream reports true.
     */
    val clearMiniPlayView = MutableLiveData<Boolean>()

    /**
     * Set to true when a context action asks to show the filter of the last fragment.
     */
    val filterLastFragment = MutableLiveData<Boolean>()
    val sendFeedback = MutableLiveData<Boolean>()
    val openExternalLink = MutableLiveData<ExternalLink>()
    /**
     * Published only when the value actually changes, see isWlanLost.
     */
    val wlanLost = MutableLiveData<Boolean>()
    val closeApp = MutableLiveData<Boolean>()
    /**
     * Filled with postValue, so onBrowseError may be called from any thread.
     */
    val browseError = MutableLiveData<Throwable>()

    /**
     * Starts true, so the first WIFI emission publishes false, while a first non-WIFI emission
     * publishes nothing.
     */
    private var isWlanLost: Boolean = true

    //event to show send log dialog
    val showSendLogDialog = MutableLiveData<Boolean>()

    /**
     * Every stack edit in this class goes through this manager. Its fullscreenBrowse flag is kept
     * in sync with the global browse configuration.
     */
    private val fragmentStackManager =
        FragmentStackManager(true)

    /**
     * mainState is set before the subscriptions and before the final changeCurrentStack call,
     * because changeCurrentStack does nothing while the state is null.
     */
    init {
        Timber.v("init: ")
        mainState.value = MainState.SOURCES
        bottomTabs.value = DEFAULT_BOTTOM_BARS
        // Auto-connect is enabled again each time this view model is created.
        setAutoConnectEnabled.execute(params = true)

        listenNetworkTypeChange.execute(object :
            LogErrorFlowableObserver<WifiConnectionManager.NetworkType>() {
            override fun onNext(networkType: WifiConnectionManager.NetworkType) {
                Timber.d("listenNetworkTypeChange/onNext: $networkType, isWlanLost = $isWlanLost")
                // Any network type other than WIFI counts as lost, e.g. a switch from WIFI to
                // mobile sets aux to true.
                val aux = networkType != WifiConnectionManager.NetworkType.WIFI
                // Repeated emissions of the same kind are dropped so the activity gets only
                // transitions.
                if (isWlanLost != aux) {
                    isWlanLost = aux
                    wlanLost.value = aux
                }
            }
        })

        //listen browse view configuration changes
        getBrowseConfiguration.execute(
            object : LogErrorFlowableObserver<BrowseConfiguration>() {
                override fun onNext(domain: BrowseConfiguration) {

                    val config = BrowseConfigurationMapper.mapToView(domain)
                    // Acts only when the fullScreen flag actually changes. It then switches the
                    // current stack's layout and reassigns the stack so observers redraw it.
                    if (fragmentStackManager.fullscreenBrowse != config.fullScreen) {
                        fragmentStackManager.fullscreenBrowse = config.fullScreen
                        if (currentStack.value != null) {
                            fragmentStackManager.switchFullscreen(currentStack.value!!)
                            currentStack.value = currentStack.value
                        }
                    }
                }
            },
            BrowseConfigurationTarget.GLOBAL
        )

        //listen current player changes
        getCurrentPlayer.execute(object : LogErrorFlowableObserver<PlayerDevice>() {
            override fun onNext(domain: PlayerDevice) {
                val playerView = PlayerDeviceMapper.mapToView(domain)
                Timber.d("getCurrentPlayer/onNext: $playerView")
                Timber.v("onNext: connectionState = ${playerView.connectionState}")

                // Must run before currentDevice is overwritten, because it compares the old
                // device's uuid with the new one.
                checkDeviceChange(playerView)

                currentDevice = playerView
                currentConnectionState = playerView.connectionState
                // BROKEN resets navigation only once, until a CONNECTED emission clears
                // noConnection. DISCONNECTED only clears the queue and the mini player, and any
                // other state changes nothing here.
                if (currentConnectionState == ConnectionStateView.BROKEN && !noConnection) {
                    toDisconnectedState()
                } else if (currentConnectionState == ConnectionStateView.CONNECTED) {
                    noConnection = false
                    // Tabs are recomputed because the source-specific sets require CONNECTED.
                    disableBottomBarTabs()
                } else if (currentConnectionState == ConnectionStateView.DISCONNECTED) {
                    clearQueue.execute(object : LogErrorCompletableObserver() {
                        override fun onComplete() {
                            Timber.v("clearQueue/onComplete: ")
                            clearMiniPlayView.value = true
                        }
                    })
                }
            }
        })

        //listen new browse source change
        getActiveBrowseSource.execute(object : LogErrorFlowableObserver<PlaySource>() {
            override fun onNext(domain: PlaySource) {
                Timber.d("getActiveBrowseSource/onNext: new = $domain")
                Timber.d("getActiveBrowseSource/onNext: current = ${currentSource.toString()}")

                val source = PlaySourceMapper.mapToView(domain)
                // Only a source that differs from the stored one resets the UI. In that case
                // search is closed, the state returns to SOURCES and the play screen closes before
                // currentSource is replaced and the tabs are recomputed.
                if (source != currentSource) {
                    closeSearchFragment()
                    isSourceBrowse = false
                    updateCurrentState(MainState.SOURCES)
                    closePlayScreen()
                    currentSource = source
                    disableBottomBarTabs()
                }
            }
        })

        //listen browse view expanding changes
        getHideBrowse.execute(object : LogErrorFlowableObserver<Boolean>() {
            override fun onNext(domain: Boolean) {
                Timber.d("GetHideBrowse/onNext: $domain")
                // Only true collapses browsing back to SOURCES, and false is ignored.
                if (domain) {
                    closeSearchFragment()
                    isSourceBrowse = false
                    updateCurrentState(MainState.SOURCES)
                    closePlayScreen()
                }
            }
        })

        //listen sq powered on/off
        getDevicePoweredOff.execute(object : LogErrorFlowableObserver<Boolean>() {
            override fun onNext(domain: Boolean) {
                Timber.v("onNext: Device powered OFF standBy = $domain")
                // True only clears the mini player. False moves to the disconnected state and
                // restarts monitorDevicePoweredOn for the current device, after disposing the
                // previous run.
                if (domain) {
                    clearMiniPlayView.value = true
                } else {
                    toDisconnectedState()
                    monitorDevicePoweredOn.dispose()
                    monitorDevicePoweredOn.execute(
                        object : LogErrorCompletableObserver() {
                            override fun onError(exception: Throwable) {
                                // Monitor errors are only logged at verbose level.
                                Timber.v(exception, "monitorDevicePoweredOn/onError: ${exception.message}")
                            }
                        },
                        PlayerDeviceMapper.mapFromView(currentDevice!!)
                    )
                }
            }
        })

        //listen queue active
        getQueueActive.execute(object : LogErrorFlowableObserver<Boolean>() {
            override fun onNext(domain: Boolean) {
                // The play screen is closed only if it is open and the queue is reported inactive.
                if (openPlayScreen.value == true && !domain) {
                    openPlayScreen.value = false
                }
            }
        })

        //check if device was removed
        getCurrentDeviceRemoved.execute(object : LogErrorFlowableObserver<Boolean>() {
            // Every emission, whatever its value, sends the user to add a new device.
            override fun onNext(domain: Boolean) {
                returnToSelectNewDevice()
            }
        })

        getConnectionError.execute(object : LogErrorFlowableObserver<Throwable>() {
            // Any connection error takes the same path as device removal.
            override fun onNext(error: Throwable) {
                returnToSelectNewDevice()
            }
        })

        // The map was just created, so this runs here and, with mainState SOURCES, builds the
        // SOURCES stack through addStack.
        if (fragmentStacks.isEmpty()) {
            changeCurrentStack()
        }
    }

    /**Saves outgoing fragment stacks */
    fun getFragmentStacks(): HashMap<String, FragmentStack> = fragmentStacks

    /**Returns current settings fragment stack */
    fun getSettingsStackValue(): FragmentStack? = settingsStack.value

    //close app
    fun closeApp() {
        // The event is pulsed, true then null, so active observers see it once and a later
        // observer does not replay true.
        closeApp.value = true
        closeApp.value = null
    }

    /** Clears browse fragments on sources and disconnected state*/
    private fun clearFragmentStacks() {
        // isSourceBrowse is also cleared, so the SOURCES tab does not jump back into a browse
        // stack that no longer exists.
        fragmentStacks.clear()
        isSourceBrowse = false
        clearFragments.value = true
        clearFragments.value = false
    }


    //event on disconnected state
    private fun toDisconnectedState() {
        // changeCurrentState is called directly rather than updateCurrentState, so the SOURCES
        // stack is rebuilt even when the state is already SOURCES.
        noConnection = true
        if (settingsStack.value != null) {
            settingsStack.value = null
        }
        closeSearchFragment()
        clearFragmentStacks()
        changeCurrentState(MainState.SOURCES)
        disableBottomBarTabs()
        openPlayScreen.value = false
    }


    /** Switches bottom bar tabs
     * **/
    private fun disableBottomBarTabs() {
        // The cases are checked in order, so the SOURCES state always gets the default tabs, e.g.
        // a connected NETWORK source shows NETWORK_BOTTOM_TABS in BROWSE but only SOURCES and
        // SETTINGS on the sources screen.
        when {
            mainState.value == MainState.SOURCES -> {
                bottomTabs.value = DEFAULT_BOTTOM_BARS
            }
            currentSource != null && currentConnectionState == ConnectionStateView.CONNECTED -> {

                // NETWORK is tested before the Airable and radio sets, and within the Airable set
                // INTERNET_RADIO is singled out.
                bottomTabs.value = when (currentSource!!.mediaType) {
                    MediaTypeView.NETWORK -> {
                        NETWORK_BOTTOM_TABS
                    }
                    in MediaTypeView.AIRABLE_SOURCES -> {
                        when (currentSource!!.mediaType) {
                            MediaTypeView.INTERNET_RADIO -> {
                                AIRABLE_RADIO_BOTTOM_TABS
                            }
                            else -> {
                                AIRABLE_BOTTOM_TABS
                            }
                        }
                    }
                    in MediaTypeView.RADIO_SOURCES -> {
                        RADIO_BOTTOM_TABS
                    }
                    else -> {
                        DEFAULT_BOTTOM_BARS
                    }
                }
            }
            else -> {     //request when adding device - no sources and favorites needed
                bottomTabs.value = DEFAULT_BOTTOM_BARS
            }
        }
    }


    /**Clears the fragment stacks and the current source when the current device has changed, then shows its sources */
    private fun checkDeviceChange(player: PlayerDeviceView) {
        // On the first player emission there is no previous device, so nothing is cleared.
        if (currentDevice == null) return
        if (currentDevice!!.uuid == player.uuid) {
            //current device not changed -> nothing to do
            return
        }
        Timber.v("checkDeviceChange: changed!")
        clearFragmentStacks()
        deviceChanged.value = true
        // Stops the powered-on monitor that was started for the previous device.
        monitorDevicePoweredOn.dispose()

        // The source is dropped before the state change, because its stacks belonged to the old
        // device.
        currentSource = null
        changeCurrentState(MainState.SOURCES)
        disableBottomBarTabs()
    }


    /**
     * Signals startAddNewDevice only after addNewDevice completes, and only errors are logged.
     */
    fun returnToSelectNewDevice() {
        addNewDevice.execute(object : LogErrorCompletableObserver() {
            override fun onComplete() {
                Timber.v("onComplete: startAddNewDevice complete ${startAddNewDevice.hasActiveObservers()}")
                startAddNewDevice.value = true
            }
        })
    }

    /**Restores current fragments.
     * @param stacksMap map of the fragmentStacks where key - stack tag, value - [FragmentStack]
     */
    fun restoreFragmentStacks(stacksMap: HashMap<String, FragmentStack>, currentStackTag: String?) {
        val s = stacksMap.keys.toList().joinToString()
        Timber.d("restoreFragmentStacks: stacks: = ($s), currentStackTag = $currentStackTag")
        Timber.d("restoreFragmentStacks: currentStack.value = ${currentStack.value}")
        // Replaces all stacks. If currentStackTag is not a key of the map, currentStack becomes
        // null.
        fragmentStacks.clear()
        fragmentStacks.putAll(stacksMap)

        if (currentStackTag != null) {
            currentStack.value = fragmentStacks[currentStackTag]
        } else {
            // Without a saved tag the SOURCES stack is rebuilt.
            changeCurrentState(MainState.SOURCES)
        }
    }

    /**Restores settings fragment
     * @param stack settings fragment stack
     * */
    fun restoreSettingsStack(stack: FragmentStack) {
        Timber.d("restoreSettingsStack: $stack")
        Timber.d("restoreSettingsStack: currentStack.value = ${currentStack.value}")
        settingsStack.value = stack
    }

    /**Restores main state
     * @param state current state
     * */
    fun restoreMainState(state: MainState) {
        Timber.d("restoreMainState: current = ${mainState.value}, restored = $state")
        // setMainState is used directly, so previousState and the stacks are left as restored.
        // SOURCES also resets the active browse source, as changeCurrentState does.
        setMainState(state)
        if (state == MainState.SOURCES) {
            resetActiveBrowseSource.execute(LogErrorCompletableObserver())
        }
    }

    /**
     * Disposes the streams subscribed in init, the powered-on monitor and the playlist, favorites
     * and source-root browse interactors.
     */
    override fun onCleared() {
        Timber.v("onCleared: ")
        Timber.v("onCleared: settingsStack = ${settingsStack.value?.tag}")
        getConnectionError.dispose()
        getCurrentPlayer.dispose()
        getHideBrowse.dispose()
        getBrowseConfiguration.dispose()
        getDevicePoweredOff.dispose()
        monitorDevicePoweredOn.dispose()
        setAutoConnectEnabled.dispose()
        getActiveBrowseSource.dispose()
        getQueueActive.dispose()
        getCurrentDeviceRemoved.dispose()
        listenNetworkTypeChange.dispose()
        getPlaylists.dispose()
        getFavorites.dispose()
        getBrowseSourceRoot.dispose()
        super.onCleared()
    }

    //help methods

    /**Invoked when tab clicked
     * @param tabName tab clicked
     * */
    fun onTabClicked(tabName: BottomTabs) {
        // While disconnected only SETTINGS and SOURCES act, and no other tab changes state.
        if (noConnection) {
            when (tabName) {
                BottomTabs.SETTINGS -> updateCurrentState(MainState.SETTINGS)
                BottomTabs.SOURCES -> updateCurrentState(MainState.SOURCES)
                else -> {}
            }
            return
        }
        when (tabName) {
            BottomTabs.SOURCES -> {
                // If a source is being browsed but another tab is showing, SOURCES returns to
                // BROWSE. Otherwise it ends browsing, e.g. a press from FAVORITES goes to BROWSE
                // and a second press goes to SOURCES.
                if (isSourceBrowse && mainState.value!! != MainState.BROWSE){
                    closeSearchFragment()
                    updateCurrentState(MainState.BROWSE)
                } else {
                    closeSearchFragment()
                    isSourceBrowse = false
                    updateCurrentState(MainState.SOURCES)
                }
            }
            BottomTabs.FAVORITES -> {
                closeSearchFragment()
                updateCurrentState(MainState.FAVORITES)
            }
            BottomTabs.PLAYLISTS -> {
                closeSearchFragment()
                updateCurrentState(MainState.PLAYLISTS)
            }
            BottomTabs.SEARCH -> {
                // Search is not closed here, because entering SEARCH opens it through
                // changeCurrentStack.
                updateCurrentState(MainState.SEARCH)
            }
            BottomTabs.SETTINGS -> {
                closeSearchFragment()
                updateCurrentState(MainState.SETTINGS)
            }
        }
    }

    /**Invoked for changing source (selecting new source)
     * sets the active browse source and switches to its fragment stack
     * @param source source to set active
     * */
    fun setActiveSource(source: PlaySourceView) {
        // A new selection is ignored while an earlier selection is still running.
        if (setActiveBrowseSource.isExecuting()) {
            Timber.v("setActiveSource: SourcesRepo is executing")
            return
        }

        setActiveBrowseSource.execute(object : BaseCompletableObserver() {

            override fun onComplete() {
                Timber.d("setActiveSource/onComplete: currentSource=${currentSource.toString()}, changeSource=${source.toString()}")
                // Continues only when a current source exists and has the same id as the selected
                // one. Otherwise the stack is not changed.
                if (currentSource == null || currentSource!!.id != source.id) {
                    return
                }

                currentSource = source
                disableBottomBarTabs()

                //get back to the source fragments or start initial browsing to get the root
                changeCurrentStackForSource(currentSource!!)
            }

            override fun onError(exception: Throwable) {
                Timber.e(exception, "setActiveSource/onError: $exception")
                // Failures show a translated message, posted with postValue.
                error.postValue(translation.get(StringTranslation.StringId.UNABLE_TO_SELECT_SOURCE))
            }

        }, PlaySourceMapper.mapFromView(source))
    }

    /**Invoked when a context action reply is received
     * @param reply response from service when context action called*/
    fun handleContextActionReply(reply: ContextActionReplyView) {

        when (reply) {
            is ContextActionReplyCloseView -> {
                // The last fragment is removed and a reload is requested. refreshStack stays true
                // here.
                removeLastBrowseFragment()
                refreshStack.value = true
            }
            is ContextActionReplyReloadRowsView -> {
                //call reload list to get updates
                refreshStack.value = true
            }
            is ContextActionReplyShowFilterView -> {
                filterLastFragment.value = true
            }
            is ContextActionReplyRedirectView -> {
                // For a redirect the search overlay is hidden and BROWSE is entered if needed,
                // then the row is opened on the current stack, which must be non-null.
                if (showSearchScreen.value?.isShown == true) {
                    showSearchScreen.value = SearchScreenState.hidden()
                }

                //call redirection
                if (mainState.value != MainState.BROWSE) {
                    updateCurrentState(MainState.BROWSE)
                }
                fragmentStackManager.redirectToRow(currentStack.value!!, reply.row)
                currentStack.value = currentStack.value!!
                // The play screen is closed so the redirected row is visible.
                openPlayScreen.value = false
            }
            else -> {
                Timber.d("handleContextActionReply: unhandled reply: $reply")
            }
        }
    }

    /**Invoked when fragment moved
     * @param directions fragment move direction
     * */
    fun onFragmentMoved(directions: MoveDirections) {
        // Only BROWSE and SETTINGS support moves. The stack is republished only when the manager
        // returns true.
        when (mainState.value!!) {
            MainState.BROWSE -> {
                if (fragmentStackManager.onFragmentMove(directions, currentStack.value!!)) {
                    currentStack.value = currentStack.value
                }
            }
            MainState.SETTINGS -> {
                if (fragmentStackManager.onSettingsFragmentMove(directions, settingsStack.value!!)) {
                    settingsStack.value = settingsStack.value
                }
            }
            else -> {
            }
        }
    }

    //open existent fragment on the current stack
    fun openFragmentFromDepth(tag: String, row: BrowseRowView) {
        // currentStack must be non-null. The stack is republished only when the manager reports a
        // change.
        if (fragmentStackManager.openFragmentFromDepth(currentStack.value!!, tag, row)) {
            currentStack.value = currentStack.value
        }
    }

    /** Invoked when user clicked on home button on Browse screen or exit (from Browse)
    */
    fun onCloseBrowse() {

        // SETTINGS goes back to the state before settings, or to SOURCES if that was SETTINGS too.
        // PLAYLISTS delegates to onBackPress.
        when (mainState.value!!) {
            MainState.FAVORITES -> {
                updateCurrentState(MainState.SOURCES)
            }
            MainState.BROWSE -> {
                closeSearchFragment()
                isSourceBrowse = false
                updateCurrentState(MainState.SOURCES)
            }
            MainState.SETTINGS -> {
                if (previousState != MainState.SETTINGS) {
                    updateCurrentState(previousState)
                } else {
                    updateCurrentState(MainState.SOURCES)
                }
            }
            MainState.PLAYLISTS -> {
                onBackPress()
            }
            else -> {
            }
        }
    }

    fun onCloseSearch() {
        closeSearchFragment()
    }

    /**Invoked when next fragment clicked on browse mode
     * @param row next row to open
     * */
    fun openNextBrowse(row: BrowseRowView) {
        // currentStack must be non-null. The row is pushed and the stack republished every time.
        fragmentStackManager.addNextBrowseFragment(currentStack.value!!, row)
        currentStack.value = currentStack.value
    }

    /**Adds settings right nav drawer fragment
     * @param folder settings folder to open
     * */
    fun openSettingsFolder(folder: SettingFolderView) {
        // When settings are closed the stack stays null and null is published again.
        var fragmentStack = settingsStack.value
        if (fragmentStack != null) {
            fragmentStackManager.addNextSettingsFragment(fragmentStack, folder)
        } else {
            fragmentStack = null
        }
        settingsStack.value = fragmentStack
    }

    /**Opens settings right nav drawer fragment from depth (move to)
     * @param tag tag of the fragment to open
     * @param folder settings folder to open
     * */
    fun openSettingFolderFromDepth(tag: String, folder: SettingFolderView) {
        // Same pattern as openSettingsFolder, but it moves to an existing depth.
        var fragmentStack = settingsStack.value
        if (fragmentStack != null) {
            fragmentStackManager.openSettingsFragmentFromDepth(
                fragmentStack,
                tag,
                folder
            )
        } else {
            fragmentStack = null
        }
        settingsStack.value = fragmentStack
    }

    /**Opens [SearchFragment]
     * and creates the browse stack for the current source if it doesn't exist yet
     * **/
    private fun openSearchFragment() {
        // Returns early if search is already shown, so repeated SEARCH calls do not stack
        // overlays.
        if (showSearchScreen.value?.isShown == true) {
            return
        }

        Timber.d("openSearchFragment: ")
        showSearchScreen.value = SearchScreenState.shown(currentSource?.mediaType)

        // The key is BROWSE plus the source name, which Kotlin renders as null when there is no
        // source. A missing stack is created with currentSource!!, so a source must be set.
        if (fragmentStacks.containsKey(MainState.BROWSE.name + currentSource?.name)) {
            //global
            //if exists - do nothing - will invoked after stack switched
        } else {
            //stack for current source not exists
            //create stack and its root
            Timber.d("openSearchFragment: no stack for current source")
            addBrowseStack(MainState.BROWSE.name + currentSource?.name, currentSource!!)
        }
    }


    /**Closes search and get back to previous fragment*/
    fun closeSearchFragment() {
        // Only a search opened from the SEARCH tab restores previousState. A search shown over
        // another state just hides.
        if (showSearchScreen.value?.isShown == true) {
            Timber.d("closeSearchFragment: currentStack = ${currentStack.value?.tag}, previousState = $previousState")
            showSearchScreen.value = SearchScreenState.hidden()
            if (mainState.value == MainState.SEARCH) {   //local (not global)
                // setMainState is used directly, so previousState and the current stack stay as
                // they were.
                setMainState(previousState)
            }
        }
    }

    /**
     * Invoked when search result clicked on search screen
     * hides the search screen if it's shown and opens search results
     *
     * @param searchRow search result row
     */
    fun openSearchResults(searchRow: BrowseRowView) {
        //if it's not global -> hide search screen
        if (showSearchScreen.value?.isShown == true) {
            // Leaving the SEARCH state for BROWSE lets the result row be pushed onto the source's
            // browse stack.
            showSearchScreen.value = SearchScreenState.hidden()
            if (mainState.value == MainState.SEARCH) {
                updateCurrentState(MainState.BROWSE)
            }
        }
        openNextBrowse(searchRow)
    }

    //returns the playlists stack to its root
    fun removeOpenPlaylists() {
        // The playlists stack is reset to its root. It is republished only when it is the stack
        // currently shown.
        val playlistsStack = fragmentStacks[MainState.PLAYLISTS.name]
        if (playlistsStack != null) {
            fragmentStackManager.backToRootFragment(playlistsStack)
            if (currentStack.value != null && currentStack.value?.tag == MainState.PLAYLISTS.name) {
                currentStack.value = playlistsStack
            }
        }
    }

    /**Removes latest fragment from the stack*/
    fun removeLastBrowseFragment() {
        // Without a current stack nothing happens, even in SETTINGS.
        if (currentStack.value == null) {
            Timber.e("removeLastBrowseFragment: currentStack is null")
            return
        }

        when (mainState.value!!) {
            MainState.BROWSE -> {
                if (fragmentStackManager.removeLastBrowseFragment(currentStack.value!!)) {
                    currentStack.value = currentStack.value
                }
            }
            MainState.SETTINGS -> {
                // With no settings stack, null is just republished.
                if (settingsStack.value == null) {
                    settingsStack.value = settingsStack.value
                } else {
                    if (fragmentStackManager.removeLastSettingsFragment(settingsStack.value!!)) {
                        settingsStack.value = settingsStack.value
                    }
                }
            }
            MainState.PLAYLISTS -> {
                // In PLAYLISTS removing goes straight back to the root, not one level.
                if (fragmentStackManager.backToRootFragment(currentStack.value!!)) {
                    currentStack.value = currentStack.value
                }
            }
            else -> {
                //not supported
            }
        }
    }

    /**Handles back click
     * @return true - if fragment was removed / back click should be disabled otherwise (false) */
    fun onBackPress(): Boolean {

        // An open search is always closed first, and this consumes the back press.
        if (showSearchScreen.value?.isShown == true) {
            closeSearchFragment()
            return true
        }

        when (mainState.value!!) {
            MainState.BROWSE -> {
                if (currentStack.value != null) {
                    // A browse stack keeps root, source and first fragment, so with 4 fragments
                    // one is removed, while with 3 browsing ends and SOURCES opens.
                    if (currentStack.value!!.fragments.size > 3) {  //root, source, fragmentNum1
                        removeLastBrowseFragment()
                    } else {
                        isSourceBrowse = false
                        onTabClicked(BottomTabs.SOURCES)
                    }
                }
                return true
            }
            MainState.SETTINGS -> {
                if (settingsStack.value != null) {
                    // Settings keep their two root fragments. With more, the last one is removed,
                    // otherwise the state before settings is restored.
                    if (settingsStack.value!!.fragments.size > 2) {
                        fragmentStackManager.removeLastSettingsFragment(settingsStack.value!!)
                        settingsStack.value = settingsStack.value
                    } else {
                        updateCurrentState(previousState)
                    }
                    return true
                }
            }
            MainState.PLAYLISTS -> {
                return if (currentStack.value != null) {
                    // With more than one fragment the stack goes back to its root. With only the
                    // root, false lets the caller handle back.
                    if (currentStack.value!!.fragments.size > 1) {
                        removeLastBrowseFragment()
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            else -> {
            }
        }
        // Other states, and SETTINGS without a stack, do not consume the back press.
        return false
    }

    /**Invoked when click on playlist
     * updates state and open playlist
     * @param row playlist
     * */
    fun openPlaylist(row: BrowseRowView) {
        // Uses the current state and stack, both read with !!.
        Timber.d("openPlaylist: navigation")

        //add playlist fragments
        fragmentStackManager.addNextPlaylistFragments(
            currentStack.value!!,
            mainState.value!!,
            row
        )
        currentStack.value = currentStack.value
    }

    fun showSendLogDialog() {
        showSendLogDialog.value = true
        showSendLogDialog.value = null
        // After signalling the dialog, one back step is performed.
        onBackPress()
    }

    fun sendFeedbackAboutApp() {
        sendFeedback.value = true
        // Pulse, as in closeApp.
        sendFeedback.value = null
    }

    //open external link
    fun openExternalLink(link: ExternalLink) {
        openExternalLink.value = link
        // Pulse, so a link is not opened again for a new observer.
        openExternalLink.value = null
    }


    fun openPlayScreen() {
        // Ignored while disconnected.
        if (noConnection) return
        openPlayScreen.value = true
    }

    fun closePlayScreen() {
        openPlayScreen.value = false
    }

    fun onBrowseError(error: Throwable) {
        // postValue allows calls from background threads.
        browseError.postValue(error)
    }

    fun refreshBrowseStack() {
        // Pulse, so later observers do not reload again.
        refreshStack.value = true
        refreshStack.value = null
    }

    fun backToBrowseRoot(tag: String) {
        var foundStack: FragmentStack? = null
        // Scans the stacks in HashMap order and takes the first one holding a fragment with this
        // tag.
        for(i in fragmentStacks.values){
            if (i.fragments.any { it.tag == tag }) {
                foundStack = i
                break
            }
        }
        if (foundStack != null) {
            if (fragmentStackManager.backToBrowseRoot(foundStack!!)) {
                // The stack is republished only if it is the one currently shown.
                if (currentStack.value?.tag == foundStack!!.tag){
                    currentStack.value = foundStack!!
                }
            }
        }
    }


    /**pops fragments for the current source*/
    private fun popPreviousSourceStack() {
        // Needs both a current stack and a source. Otherwise it falls back to SOURCES through
        // changeCurrentState.
        if (currentStack.value != null && currentSource != null) {
            previousStack = currentStack.value!!
            val prevTag = MainState.BROWSE.name + currentSource!!.name
            Timber.d("navigation popPreviousSourceStack: prevTag = $prevTag, isExist = ${fragmentStacks.containsKey(prevTag)}")
            if (fragmentStacks.containsKey(prevTag)) {
                // An existing stack for the source is restored, otherwise its root row is
                // requested.
                currentStack.value =
                    fragmentStackManager.updateStack(fragmentStacks[prevTag]!!)
            } else {
                addBrowseStack(prevTag, currentSource!!)
            }

        } else {
            Timber.d("navigation popPreviousSourceStack: can't pop previous stack. current stack = ${currentStack.value}, current source = $currentSource")
            changeCurrentState(MainState.SOURCES)
        }
    }


    //whether a source is being browsed
    private var isSourceBrowse = false

    /**
     * Chooses the stack for the current state. A stored stack is reused, except for SETTINGS,
     * which is always rebuilt. Otherwise a stack is built for the state.
     */
    private fun changeCurrentStack() {

        val state = mainState.value
        if (state != null) {
            if (currentStack.value != null) updatePreviousStack(currentStack.value!!)

            // Favorites are per source, e.g. FAVORITES plus the source name. Every other state
            // uses its plain name.
            val key = if (state == MainState.FAVORITES) state.name + currentSource?.name else state.name
            if (fragmentStacks.containsKey(key) && state != MainState.SETTINGS) {
                currentStack.value = fragmentStackManager.updateStack(fragmentStacks[key]!!)
            } else {
                when (state) {
                    MainState.SEARCH -> {
                        openSearchFragment()
                    }
                    MainState.SOURCES -> {
                        addStack(state)
                    }
                    MainState.SETTINGS -> {
                        addSettingsStack()
                    }
                    MainState.PLAYLISTS -> {
                        // Playlists load asynchronously, and each emitted root row replaces the
                        // PLAYLISTS stack.
                        getPlaylists.execute(object : LogErrorFlowableObserver<BrowseRow>() {
                            override fun onNext(domain: BrowseRow) {
                                addStack(state, BrowseRowMapper.mapToView(domain))
                            }
                        })
                    }
                    MainState.FAVORITES -> {
                        addFavoritesStack()
                    }
                    else -> {
                        // States without a branch, such as BROWSE with no stored stack, change
                        // nothing.
                        Timber.v("changeCurrentStack: not supported for now")
                    }
                }
            }
        }
    }

    /**
     * A new settings stack is built on each call and is never stored in fragmentStacks.
     */
    private fun addSettingsStack() {
        //add settings
        val settings = FragmentStack(MainState.SETTINGS.name)
        fragmentStackManager.addSettingsRootFragments(settings)

        settingsStack.value = settings
    }

    private fun addFavoritesStack() {
        Timber.v("addFavoritesStack: (${currentSource?.id}, ${currentSource?.name})")
        // Any earlier favorites request is cancelled before one is started for currentSource,
        // which must be non-null.
        getFavorites.cancel()
        getFavorites.execute(object : LogErrorFlowableObserver<BrowseRow>() {
            override fun onNext(domain: BrowseRow) {
                Timber.v("addFavoritesStack/onNext: $domain")
                //add fragment to the fragments stack
                val tag = MainState.FAVORITES.name + currentSource?.name
                val row = BrowseRowMapper.mapToView(domain)
                val stack = FragmentStack(tag)
                fragmentStackManager.addRootFragment(stack, MainState.FAVORITES, row)
                fragmentStacks[tag] = stack
                currentStack.value = fragmentStacks[tag]
            }
        }, PlaySourceMapper.mapFromView(currentSource!!))
    }

    private fun updatePreviousStack(stack: FragmentStack) {
        this.previousStack = stack
    }

    //add new stack
    private fun addStack(state: MainState, row: BrowseRowView? = null) {

        // Replaces any existing stack under the state's name and shows it.
        val tag = state.name
        val newStack = FragmentStack(tag)
        fragmentStackManager.addRootFragment(newStack, state, row)
        fragmentStacks[tag] = newStack
        currentStack.value = fragmentStacks[tag]
    }

    //add new browse stack
    private fun addBrowseStack(stackTag: String, source: PlaySourceView) {
        Timber.d("addBrowseStack: stackTag = $stackTag, source = $source")
        // A running root request is cancelled, so only the newest source's root builds a stack.
        if (getBrowseSourceRoot.isExecuting()) {
            getBrowseSourceRoot.cancel()
        }
        getBrowseSourceRoot.execute(object : BaseFlowableObserver<BrowseRow>() {
            override fun onNext(domain: BrowseRow) {
                Timber.d("getBrowseSourceRoot: $domain ")
                isSourceBrowse = true
                // setMainState is used directly, so previousState is not updated when the root row
                // arrives.
                setMainState(MainState.BROWSE)
                val row = BrowseRowMapper.mapToView(domain)
                val stack = FragmentStack(stackTag)
                fragmentStackManager.addBrowseRootFragments(stack, MainState.BROWSE, source.name, row)
                fragmentStacks[stackTag] = stack
                currentStack.value = fragmentStacks[stackTag]
            }

            override fun onError(exception: Throwable) {
                Timber.e(exception, "getBrowseSourceRoot: onError: $exception")
                exception.printStackTrace()

                // Airable auth and credential errors show their own message. Every other failure
                // shows the generic translated text.
                error.value = if (exception is AirableAuthException || exception is AirableCredentialsException) exception.message

                else translation.get(StringTranslation.StringId.UNABLE_TO_BROWSE_SOURCE)
            }
        }, PlaySourceMapper.mapFromView(source))
    }

    //changes fragment stack and updates main state if necessary and fragment stack
    private fun changeCurrentStackForSource(source: PlaySourceView) {
        closeSearchFragment()
        if (mainState.value != null) {
            Timber.d("changeCurrentStackForSource: ${source.name}")

            val state = mainState.value!!
            // Settings are left first, so the browse stack becomes visible.
            if (state == MainState.SETTINGS) updateCurrentState(MainState.SOURCES)

            //update current stack
            val prevStack = currentStack.value
            if (prevStack != null) updatePreviousStack(prevStack)

            //update or create new browse stack
            val stackTag =
                "${MainState.BROWSE.name}${source.name}"
            if (fragmentStacks.containsKey(stackTag)) {
                Timber.v("changeCurrentStackForSource: restore stack")
                currentStack.value = fragmentStackManager.updateStack(fragmentStacks[stackTag]!!)

                // A restored stack enters BROWSE directly, without waiting for a root row.
                isSourceBrowse = true
                setMainState(MainState.BROWSE)
            } else {
                // A source that cannot be browsed closes browsing and opens the play screen
                // instead.
                if (!source.browsable) {
                    Timber.v("changeCurrentStackForSource: not browsable source")
                    onCloseBrowse()
                    openPlayScreen()
                    return
                }
                Timber.d("changeCurrentStackForSource: navigation request root row for source ${currentSource.toString()}")

                addBrowseStack(stackTag, source)
            }
        }
    }

    /**
     * Entering SETTINGS from SETTINGS rebuilds the settings stack, any other repeat of the current
     * state does nothing, and leaving SETTINGS clears the settings stack before the change.
     */
    private fun updateCurrentState(state: MainState) {
        Timber.v("updateCurrentState: state = $state, currentState = ${mainState.value}")
        when {
            mainState.value == MainState.SETTINGS && state == MainState.SETTINGS -> {
                addSettingsStack()
                return
            }
            mainState.value == state -> {
                return
            }
            mainState.value == MainState.SETTINGS -> {
                settingsStack.value = null
            }
        }
        changeCurrentState(state)
    }

    /**
     * Entering SOURCES also resets the active browse source in the domain.
     */
    private fun changeCurrentState(state: MainState) {
        if (state == MainState.SOURCES) {
            resetActiveBrowseSource.execute(LogErrorCompletableObserver())
        }
        // previousState never becomes SETTINGS, so closing settings returns to a content state.
        // mainState must be non-null here.
        if (mainState.value != MainState.SETTINGS) {
            previousState = mainState.value!!
        }
        setMainState(state)
        // BROWSE with a browsable source restores or creates that source's stack. Every other case
        // uses changeCurrentStack.
        if (state == MainState.BROWSE && currentSource != null && currentSource!!.browsable) {
            isSourceBrowse = true
            popPreviousSourceStack()
        } else {
            changeCurrentStack()
        }
    }


    private fun setMainState(state: MainState) {
        mainState.value = state
        // The domain accepts browse source changes only while the sources screen is shown. The
        // tabs are recomputed after every state change.
        setAcceptBrowseSourceChange.execute(params = (state == MainState.SOURCES))
        disableBottomBarTabs()
    }

}
