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

/**
 * First page of the wizard: a progress indicator while the wizard starts and the device looks for
 * networks. It goes when the network list arrives, which also unlocks step 1.
 */
class WizardStep0 : Fragment() {
	private lateinit var wizardViewModel: WlanWizardViewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Scoped to the activity, so all wizard steps share one WlanWizardViewModel.
		wizardViewModel =
				ViewModelProviders
						.of(activity!!)
						.get(WlanWizardViewModel::class.java)
		return inflater.inflate(R.layout.wizard_step0_view, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		wizardViewModel.availableNetworks.observe(this, Observer { networkList ->
			requireView().findViewById<ProgressBar>(R.id.loadingView).visibility =
					if (networkList == null) View.VISIBLE else View.GONE
		})
	}
}
