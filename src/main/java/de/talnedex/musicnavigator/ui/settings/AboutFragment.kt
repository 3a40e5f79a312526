/*
 * Shows the about screen: a version line, plus credits and privacy-policy text built from HTML
 * string resources with tappable links. onCreateView sizes the root to half the screen width in
 * tablet landscape and to full width otherwise, and sets its elevation from the depth argument.
 * onViewCreated takes the activity-scoped MainActivityViewModel and fills the texts. In tablet
 * landscape only, it also attaches a swipe detector to the content root that asks the view model
 * to go back. The BrowsableFragment methods hand back the root view or record the latest state.
 */
package de.talnedex.musicnavigator.ui.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.FragmentState
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerFragment
import de.talnedex.musicnavigator.ui.base.BaseSwipeListener
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.BrowsableFragment
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.BrowsableFragmentAction
import timber.log.Timber

class AboutFragment : BaseDaggerFragment(), BrowsableFragment {

    /**
     * Holds the last state passed to updateState and starts as BROWSE_CURRENT.
     */
    private var browseState: FragmentState = FragmentState.BROWSE_CURRENT
    /**
     * Set only by bindListeners in tablet landscape, which is also the only case that installs the
     * touch listener reading it.
     */
    private lateinit var gestureDetector: GestureDetector

    companion object{
        const val ARG_DEPTH = "depth"
    }

    private lateinit var mainViewModel: MainActivityViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.about_fragment, container, false)
        // Falls back to 0 when the fragment has no context, which gives the view zero width.
        val width = context?.resources?.displayMetrics?.widthPixels ?: 0

        when(screenMode()){
            ScreenMode.TABLET_LANDSCAPE -> {
                // For example, on a 1920-pixel-wide screen the panel takes 960 pixels.
                view.layoutParams.width = width / 2
            }
            else -> {
                view.layoutParams.width = width
            }
        }

        // The depth is made non-negative and offset by 1000, so a depth of 3 gives 1003 and a
        // missing arguments bundle (depth -1) gives 1001.
        view.elevation = Math.abs(getDepth() * 1.0f) + 1000.0f
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so any fragment of that activity asking for this class gets the
        // same instance. It must be set before bindListeners, whose swipe callback calls
        // onBackPress on it.
        mainViewModel = ViewModelProviders.of(activity!!)[MainActivityViewModel::class.java]
        fillContent()
        bindListeners()
    }

    private fun fillContent() {
        requireView().findViewById<TextView>(R.id.aboutVersion).text =
            context?.getString(R.string.about_version, "1.1")

        requireView().findViewById<TextView>(R.id.aboutCredits).text =
            context?.let { getStringFromHtml(it, R.string.about_credits) }
        // LinkMovementMethod makes the link spans from the HTML respond to taps.
        requireView().findViewById<TextView>(R.id.aboutCredits).movementMethod = LinkMovementMethod.getInstance()

        requireView().findViewById<TextView>(R.id.aboutPrivacyPolicy).text =
            context?.let { getStringFromHtml(it, R.string.about_privacy_policy) }
        requireView().findViewById<TextView>(R.id.aboutPrivacyPolicy).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindListeners() {
        // Swipe-to-close applies only to the tablet-landscape side panel; other modes get no
        // gesture handling.
        if(screenMode() != ScreenMode.TABLET_LANDSCAPE){
            return
        }

        gestureDetector = GestureDetector(context, object : BaseSwipeListener(context!!) {
            override fun onSwipe(direction: Direction): Boolean {
                // Any direction other than up, down or left closes the screen through the view
                // model, and every swipe is reported as handled.
                if (direction != Direction.UP && direction != Direction.DOWN && direction != Direction.LEFT) {
                    Timber.v("onSwipe: $direction")
                    mainViewModel.onBackPress()
                }
                return true
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.aboutContentRoot).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Every touch goes to the detector so it can recognise swipes, and its result
                // decides whether the root consumes the event.
                return gestureDetector.onTouchEvent(event)
            }
        })
    }

    /**
     * Uses FROM_HTML_MODE_LEGACY above Nougat and the single-argument overload otherwise.
     */
    private fun getStringFromHtml(context: Context, stringResId: Int): Spanned =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Html.fromHtml(context.getString(stringResId), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(context.getString(stringResId))
        }

    private fun getDepth(): Int {
        // getInt gives 0 when arguments exist but lack the key, and -1 comes only when there are
        // no arguments at all.
        return arguments?.getInt(ARG_DEPTH) ?: -1
    }

    // Browsable fragment interface methods:
    override fun getFragmentRoot(): View? {
        // Returns null before onCreateView and after the view is destroyed.
        return view
    }

    override fun updateState(fullscreen: Boolean, state: FragmentState) {
        browseState = state
    }

    override fun executeAction(action: BrowsableFragmentAction) {

    }

    override fun getRootRow(): BrowseRowView? {
        return null
    }
}
