/*
 * Shows a dialog asking the user to confirm closing the app. The OK button only notifies the
 * dialog's own view model. The actual close happens when that view model's closeApp stream emits:
 * the fragment then calls closeApp on the activity-scoped MainActivityViewModel and dismisses
 * itself. Cancel just dismisses with nothing forwarded.
 */
package de.talnedex.musicnavigator.ui.main

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.presentation.main.CloseConfirmationVieModelFactory
import de.talnedex.musicnavigator.presentation.main.CloseConfirmationViewModel
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerDialogFragment

import javax.inject.Inject

import timber.log.Timber

class CloseConfirmationFragment : BaseDaggerDialogFragment() {

    @Inject
    lateinit var viewModelFactory: CloseConfirmationVieModelFactory
    override fun getLayoutId(): Int = layoutId
    override fun getFragmentHeightResId(): Int = fragmentHeightResId
    override fun getFragmentWidthResId(): Int = fragmentWidthResId

    /**
     * These resource ids reach the base class only through the three overrides above, which pick
     * the layout and the dialog size.
     */
    private val layoutId = R.layout.close_confirmation_fragment
    private val fragmentHeightResId = R.dimen.close_confirmation_height
    private val fragmentWidthResId = R.dimen.close_confirmation_width

    private lateinit var viewModel: CloseConfirmationViewModel
    private lateinit var mainViewModel: MainActivityViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CloseConfirmationViewModel::class.java)
        // Scoping to the activity gives the same MainActivityViewModel instance the host activity
        // uses; activity!! throws if the fragment is not attached.
        mainViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)

        bindListeners()

        //set the description dynamically
        val description: TextView = requireView().findViewById(R.id.warningDescription)
        // The format string receives the internal app name as its argument, so the warning names
        // the app without hardcoding it.
        description.text = getString(R.string.close_confirmation_description, getString(R.string.internal_app_name))

        // Observing with the fragment as lifecycle owner delivers emissions only while the
        // fragment is active; the Unit payload is ignored, since any emission means close.
        viewModel.closeApp.observe(this, object : Observer<Unit> {
            override fun onChanged(t: Unit?) {
                mainViewModel.closeApp()
                dismiss()
            }
        })
    }

    /**
     * Uses requireView, so it must run after the view exists, which is why it is called from
     * onViewCreated.
     */
    private fun bindListeners() {
        Timber.v("bindListeners: ")
        val cancelButton: ImageButton = requireView().findViewById(R.id.cancelButton)
        cancelButton.setOnClickListener { dismiss() }
        val okButton: ImageButton = requireView().findViewById(R.id.okButton)
        okButton.setOnClickListener { viewModel.onAppClose() }
    }
}
