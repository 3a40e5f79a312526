/*
 * Builds one column of the settings screen. onCreate gets the activity-scoped view models and a
 * per-fragment SettingsViewModel keyed by the root folder from the arguments, and relays the
 * shared input values into a ReplaySubject. onViewCreated attaches a sticky-header adapter; each
 * emission of sections is flattened into header-then-rows items through SettingItemMapper, whose
 * callbacks route clicks by setting type. browseState, set from outside through updateState,
 * decides whether a folder click opens a level after this one or reopens from this depth, and what
 * horizontal swipes do. onCreateView fixes width from the screen mode and elevation from the
 * depth.
 */
package de.talnedex.musicnavigator.ui.settings

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.ExternalLink
import de.talnedex.musicnavigator.presentation.model.ExternalLinkType
import de.talnedex.musicnavigator.presentation.model.FragmentState
import de.talnedex.musicnavigator.presentation.model.MoveDirections
import de.talnedex.musicnavigator.presentation.model.SettingActionView
import de.talnedex.musicnavigator.presentation.model.SettingConfirmedActionView
import de.talnedex.musicnavigator.presentation.model.SettingFolderView
import de.talnedex.musicnavigator.presentation.model.SettingInputView
import de.talnedex.musicnavigator.presentation.model.SettingModelView
import de.talnedex.musicnavigator.presentation.model.SettingRowActionReactionView
import de.talnedex.musicnavigator.presentation.model.SettingSectionView
import de.talnedex.musicnavigator.presentation.model.SettingSeekerView
import de.talnedex.musicnavigator.presentation.model.SettingSelectView
import de.talnedex.musicnavigator.presentation.model.SettingSwitcherView
import de.talnedex.musicnavigator.presentation.settings.MainSettingsViewModel
import de.talnedex.musicnavigator.presentation.settings.SettingsViewModel
import de.talnedex.musicnavigator.presentation.settings.SettingsViewModelFactory
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerFragment
import de.talnedex.musicnavigator.ui.base.BaseSwipeListener
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.BrowsableFragment
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.BrowsableFragmentAction
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsActionViewBinder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsDescriptionViewBinder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsFolderViewBinder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsHeaderViewBinder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsInfoViewBinder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsInputViewBinder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsSectionHeaderViewBinder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsSeekerViewBinder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsSelectViewBinder
import de.talnedex.musicnavigator.ui.settings.viewbinders.SettingsSwitcherViewBinder
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject
import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import timber.log.Timber

/**
 * One level of the settings tree: the sections of its folder (or the root sections when it has
 * no folder) with their rows. Edits go to MainSettingsViewModel, navigation and the reactions of
 * action rows (links, logs, feedback) to MainActivityViewModel.
 */
class SettingsFragment : BaseDaggerFragment(), BrowsableFragment {

    companion object {
        /**
         * Argument keys read by getRootFolder and getDepth; whoever creates the fragment must use
         * these same keys.
         */
        const val ARG_ROOT_ROW = "root_row"
        const val ARG_DEPTH = "depth"
    }

    /**
     * Read in onCreate, so it must be set before onCreate runs.
     */
    @Inject
    lateinit var settingsViewModelFactory: SettingsViewModelFactory

    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var mainViewModel: MainActivityViewModel
    private lateinit var mainSettingsViewModel: MainSettingsViewModel

    /**
     * Starts as the current level until updateState says otherwise; read by openFolder and the
     * swipe listener.
     */
    private var browseState: FragmentState = FragmentState.BROWSE_CURRENT
    /**
     * Set only by bindSwipes in tablet landscape; the touch listener that reads it is added in
     * that same branch.
     */
    private lateinit var gestureDetector: GestureDetector

    // Values published for input and select settings; rows bound later still get the last one of
    // their path.
    private val inputValues = ReplaySubject.create<Pair<String, String?>>()

    /**
     * Starts empty and is replaced wholesale by refresh each time the sections change.
     */
    private val adapter = StickyHeaderViewAdapter(ArrayList<DataBean>())
        .RegisterItemType(SettingsSectionHeaderViewBinder())
        .RegisterItemType(SettingsFolderViewBinder())
        .RegisterItemType(SettingsInputViewBinder())
        .RegisterItemType(SettingsSeekerViewBinder())
        .RegisterItemType(SettingsSwitcherViewBinder())
        .RegisterItemType(SettingsDescriptionViewBinder())
        .RegisterItemType(SettingsActionViewBinder())
        .RegisterItemType(SettingsSelectViewBinder())
        .RegisterItemType(SettingsInfoViewBinder())
        .RegisterItemType(SettingsHeaderViewBinder())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.v("onCreate: $tag, folder = ${getRootFolder()?.path}")

        // activity!! throws if the fragment is not attached. Both view models are scoped to the
        // activity, so every settings level shares the same two instances.
        mainViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)
        mainSettingsViewModel = ViewModelProviders.of(activity!!).get(MainSettingsViewModel::class.java)
        // Scoped to this fragment, so each level gets its own SettingsViewModel built for its
        // folder; a null folder gives the root sections.
        settingsViewModel = ViewModelProviders.of(this, settingsViewModelFactory.withRootFolder(getRootFolder()))
            .get(SettingsViewModel::class.java)

        // Observed with the fragment, not its view, as owner, so values keep reaching the subject
        // while the view is destroyed; null values are dropped.
        mainSettingsViewModel.inputSettingValues.observe(this, Observer {
            it?.let { inputValues.onNext(it) }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.settings_fragment, container, false)
        // Falls back to 0 when there is no context.
        val width = context?.resources?.displayMetrics?.widthPixels ?: 0

        when (screenMode()) {
            ScreenMode.TABLET_LANDSCAPE -> {
                // Example: on a tablet 1600 pixels wide in landscape, each level is 800 pixels
                // wide; in any other mode it takes the full 1600.
                view.layoutParams.width = width / 2
            }
            else -> {
                view.layoutParams.width = width
            }
        }

        // Like the about screen, settings levels draw above the settings background (1000).
        view.elevation = Math.abs(getDepth() * 1.0f) + 1000.0f
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same view as the one passed in, found again through requireView.
        val list = requireView().findViewById<RecyclerView>(R.id.settingsList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter

        // Bound to the view's lifecycle, so the observer goes away with the view. A recreated view
        // gets the latest sections again on observing; null emissions are ignored.
        settingsViewModel.sections.observe(viewLifecycleOwner, Observer { sections ->
            sections?.let { adapter.refresh(mapToItems(it)) }
        })

        // Does nothing outside tablet landscape.
        bindSwipes(list)
    }

    /**
     * Example: section A with rows a1 and a2, then section B with null rows, gives A, a1, a2, B.
     */
    private fun mapToItems(sections: List<SettingSectionView>): List<DataBean> {
        val items = ArrayList<DataBean>()
        sections.forEach { section ->
            items.add(mapToItem(section))
            section.rows?.forEach { items.add(mapToItem(it)) }
        }
        return items
    }

    /**
     * Passes four callbacks: clicks, seeker start, seeker stop, and a lookup of the input value
     * stream for a row's path.
     */
    private fun mapToItem(setting: SettingModelView): DataBean =
        SettingItemMapper.mapToItem(
            setting,
            { onSettingInteraction(it) },
            { mainSettingsViewModel.startTrackSeeker(it) },
            { mainSettingsViewModel.stopTrackSeeker(it) },
            { path -> getInputValues(path) }
        )

    /**
     * Each subscriber first gets every value already sent for that path, in order, then live ones.
     */
    private fun getInputValues(path: String): Observable<Pair<String, String?>> =
        inputValues.filter { it.first == path }

    /**
     * Each type goes to one view model; any type without a case is only logged at warn level.
     */
    private fun onSettingInteraction(setting: SettingModelView) {
        Timber.d("onSettingInteraction: $setting")
        when (setting) {
            is SettingFolderView -> openFolder(setting)
            is SettingActionView -> onAction(setting)
            is SettingConfirmedActionView -> settingsViewModel.invokeConfirmedAction(setting)
            is SettingInputView -> mainSettingsViewModel.changeInputSetting(setting)
            is SettingSeekerView -> mainSettingsViewModel.changeSeekerSetting(setting)
            is SettingSwitcherView -> mainSettingsViewModel.changeSetting(setting)
            is SettingSelectView -> mainSettingsViewModel.selectSetting(setting)
            else -> Timber.w("onSettingInteraction: no interaction for ${setting::class.java.simpleName}")
        }
    }

    private fun openFolder(folder: SettingFolderView) {
        // The current level opens the folder after itself; a level further left first drops the
        // levels after it.
        if (browseState == FragmentState.BROWSE_CURRENT) {
            mainViewModel.openSettingsFolder(folder)
        } else {
            // tag!! throws unless the fragment was added with a tag.
            mainViewModel.openSettingFolderFromDepth(tag!!, folder)
        }
    }

    /**
     * The action is invoked first; its reaction then tells what the app itself does with it.
     */
    private fun onAction(action: SettingActionView) {
        mainSettingsViewModel.invokeAction(action)
        when (action.reaction) {
            // A link action with null data opens nothing.
            SettingRowActionReactionView.OPEN_LINK -> action.data?.let { mainViewModel.openExternalLink(getLink(it)) }
            SettingRowActionReactionView.SEND_LOGS -> mainViewModel.showSendLogDialog()
            SettingRowActionReactionView.SEND_FEEDBACK -> mainViewModel.sendFeedbackAboutApp()
            // Only the invokeAction call above happens.
            SettingRowActionReactionView.DEFAULT -> {}
        }
    }

    /**
     * The data of a link action names a preset link (e.g. "APP_MANUAL"); anything else is taken as
     * the url itself.
     */
    private fun getLink(data: String): ExternalLink =
        ExternalLinkType.values().firstOrNull { it.name == data }
            ?.let { ExternalLink.preset(it) }
            ?: ExternalLink.url(data)

    private fun bindSwipes(list: RecyclerView) {
        // Levels move sideways only in tablet landscape, where several of them are visible.
        if (screenMode() != ScreenMode.TABLET_LANDSCAPE) {
            return
        }

        // Built only here, after the tablet landscape check.
        gestureDetector = GestureDetector(context, object : BaseSwipeListener(requireContext()) {
            override fun onSwipe(direction: Direction): Boolean {
                // Vertical swipes return false, so they count as not handled.
                if (direction == Direction.UP || direction == Direction.DOWN) return false

                Timber.v("onSwipe: $direction, state = $browseState")
                if (browseState == FragmentState.BROWSE_CURRENT) {
                    // A right swipe closes the current level.
                    if (direction == Direction.RIGHT) mainViewModel.onBackPress()
                } else {
                    // Outside the current state, both horizontal directions move the levels. A
                    // left swipe on the current level is ignored yet still returns true.
                    mainViewModel.onFragmentMoved(if (direction == Direction.RIGHT) MoveDirections.RIGHT else MoveDirections.LEFT)
                }
                return true
            }
        })

        // The list keeps its own scrolling; the detector only watches the events.
        list.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                // Returning false keeps every event flowing to the list and its rows.
                return false
            }
        })
    }

    /**
     * Null when there are no arguments or no folder under ARG_ROOT_ROW.
     */
    private fun getRootFolder(): SettingFolderView? = arguments?.getParcelable(ARG_ROOT_ROW)

    private fun getDepth(): Int {
        // With no arguments the depth is -1, giving elevation 1001; with arguments but no depth
        // key getInt gives 0, so 1000; depth 2 gives 1002.
        return arguments?.getInt(ARG_DEPTH) ?: -1
    }

    // Browsable fragment interface methods:
    override fun getFragmentRoot(): View? {
        // Null before onCreateView and after the view is destroyed.
        return view
    }

    override fun getRootRow(): BrowseRowView? {
        // Always null; settings levels expose no browse row.
        return null
    }

    override fun updateState(fullscreen: Boolean, state: FragmentState) {
        // Only the state is kept; the fullscreen flag is ignored.
        browseState = state
    }

    /**
     * Every action is ignored.
     */
    override fun executeAction(action: BrowsableFragmentAction) {
    }
}
