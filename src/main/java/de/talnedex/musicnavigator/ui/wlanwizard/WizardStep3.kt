/*
 * Shows a loading spinner on the wizard's third page once the shared wizard view model signals
 * that network saving has started, with the view model looked up in onCreateView and observed only
 * after the view exists.
 */
package de.talnedex.musicnavigator.ui.wlanwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModel
import de.talnedex.musicnavigator.ui.R

class WizardStep3 : Fragment() {

    private lateinit var wizardViewModel: WlanWizardViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Scoped to the hosting activity, so this returns the same WlanWizardViewModel instance
        // the activity created with its factory instead of a separate one.
        wizardViewModel = ViewModelProviders.of(activity!!).get(WlanWizardViewModel::class.java)
        return inflater.inflate(R.layout.wizard_step3_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the fragment's lifecycle, not its view lifecycle. Each emission
        // only makes loadingView visible, and nothing in this fragment hides it again.
        wizardViewModel.startSaveNetworks.observe(this, object : Observer<Unit> {
            override fun onChanged(t: Unit) {
                    requireView().findViewById<ProgressBar>(R.id.loadingView).visibility = View.VISIBLE
            }
        })
    }
}
