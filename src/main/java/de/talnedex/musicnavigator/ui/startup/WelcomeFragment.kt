/*
 * Shows a startup screen that switches between a searching message and a cannot-find message with
 * refresh controls, driven by LiveData from a fragment-scoped view model. WelcomeFragmentViewModel
 * is built in onCreate from the injected factory, while StartupViewModel is taken from the
 * activity scope in onCreateView and so is shared with the host activity. onViewCreated then fills
 * the labels, subscribes the observers and wires the refresh button and version label. Every view
 * lookup goes through requireView, so these helpers may only run once the view exists.
 */
package de.talnedex.musicnavigator.ui.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.DaggerFragment
import de.talnedex.musicnavigator.presentation.startup.StartupViewModel
import de.talnedex.musicnavigator.presentation.startup.WelcomeFragmentViewModel
import de.talnedex.musicnavigator.presentation.startup.WelcomeFragmentViewModelFactory
import de.talnedex.musicnavigator.ui.BuildConfig
import de.talnedex.musicnavigator.ui.R
import javax.inject.Inject
import timber.log.Timber

/**
 * A Startup [Fragment] showing a `Welcome` message for user. Also allows user to refresh the search on error.
 *
 */
class WelcomeFragment : DaggerFragment() {

    /**
     * DaggerFragment injects this before onCreate runs, and onCreate needs it to build the
     * fragment view model.
     */
    @Inject
    lateinit var viewModelFactory: WelcomeFragmentViewModelFactory

    /**
     * Activity-scoped instance, assigned in onCreateView, so it must not be read before the view
     * is created.
     */
    private lateinit var startupViewModel: StartupViewModel
    private lateinit var viewModel: WelcomeFragmentViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // creates viewModel for fragment scope
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WelcomeFragmentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // activity!! throws if the fragment is not attached when the view is created.
        startupViewModel = ViewModelProviders.of(activity!!).get(StartupViewModel::class.java)

        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the initial searching text and prepares the error hint; its visibility is decided
        // later by the showRefresh observer.
        setLabels()

        listenViewModel()

        // A short click asks the view model to run the device search again.
        this.requireView().findViewById<ImageButton>(R.id.welcomeRefreshButton)
            .setOnClickListener { viewModel.refresh() }

        // The long-click filter toggle is only wired for the "ta" flavor; returning true consumes
        // the long press, so the short-click refresh does not also fire.
        if (BuildConfig.FLAVOR == "ta") {
            this.requireView().findViewById<ImageButton>(R.id.welcomeRefreshButton)
                .setOnLongClickListener {
                    viewModel.refreshToggleFilter()
                    true
                }
        }

        this.requireView().findViewById<TextView>(R.id.versionLabel).text = "1.1"

        // Tapping the version label forwards to startupViewModel.sendLogs().
        this.requireView().findViewById<TextView>(R.id.versionLabel)
            .setOnClickListener { startupViewModel.sendLogs() }
    }

    private fun setLabels() {
        // set labels ( main app loading message )
        this.requireView().findViewById<TextView>(R.id.welcomeMessage).text = getString(
            R.string.welcome_searching_msg,
            getString(R.string.internal_app_name)
        )
        // set hints shown when no device is found
        fun buildErrorRecommendationMessage() : String {
            // The "berbel" flavor shows only the recommendation header; every other flavor appends
            // the compatible-devices text directly after it, with no separator added.
            if(BuildConfig.FLAVOR == "berbel") {
                return getString(R.string.welcome_error_recommendation)
            } else {
                val errorRecommendationHeader  = getString(R.string.welcome_error_recommendation)

                val compatibleDeviceBody = getString(
                    R.string.welcome_compatible_devices,
                    getString(R.string.compatible_devices)
                )

                return "$errorRecommendationHeader$compatibleDeviceBody"
            }
        }
        this.requireView().findViewById<TextView>(R.id.welcomeErrorRecommendation).text =
            buildErrorRecommendationMessage()
    }

    private fun listenViewModel() {
        viewModel.showRefresh.observe(
            this,
            Observer {
                Timber.d("onShowRefreshChange: $it")
                // it!! throws if the LiveData emits null; true switches to the error state with
                // refresh controls, false returns to the searching state.
                if (it!!) {
                    showRefresh()
                } else {
                    hideRefresh()
                }
            }
        )

        viewModel.allDevicesMode.observe(
            this,
            Observer {
                // Only an explicit true selects the button, so both null and false leave it
                // unselected.
                this.requireView().findViewById<ImageButton>(R.id.welcomeRefreshButton).isSelected =
                    it == true
            }
        )
    }

    /**
     * showRefresh and hideRefresh are mirror images: they toggle the same two views between
     * VISIBLE and GONE and swap the message between the cannot-find and searching texts.
     */
    private fun showRefresh() {
        this.requireView().findViewById<TextView>(R.id.welcomeErrorRecommendation).visibility =
            View.VISIBLE
        this.requireView().findViewById<ImageButton>(R.id.welcomeRefreshButton).visibility =
            View.VISIBLE
        this.requireView().findViewById<TextView>(R.id.welcomeMessage).text = getString(
            R.string.welcome_cant_find_msg, getString(R.string.internal_app_name)
        )
    }

    private fun hideRefresh() {
        this.requireView().findViewById<TextView>(R.id.welcomeErrorRecommendation).visibility =
            View.GONE
        this.requireView().findViewById<ImageButton>(R.id.welcomeRefreshButton).visibility =
            View.GONE
        this.requireView().findViewById<TextView>(R.id.welcomeMessage).text = getString(
            R.string.welcome_searching_msg, getString(R.string.internal_app_name)
        )
    }



}
