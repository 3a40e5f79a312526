/*
 * Lists available networks from the activity-scoped WlanWizardViewModel and passes the user's pick
 * back to it. The model's selected network highlights its row. The view model is fetched in
 * onCreateView. The adapter is built before the observers that use it.
 */
package de.talnedex.musicnavigator.ui.wlanwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModel
import de.talnedex.musicnavigator.ui.R

import timber.log.Timber

class WizardStep1 : Fragment() {
	private lateinit var wizardViewModel: WlanWizardViewModel
	private lateinit var adapter: NetworksAdapter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Scoping to the activity lets the wizard steps share one view model.
		wizardViewModel =
				ViewModelProviders
						.of(activity!!)
						.get(WlanWizardViewModel::class.java)
		return inflater.inflate(R.layout.wizard_step1_view, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Must run before observeViewModel, because the observers use the lateinit adapter.
		setupRecycler()
		observeViewModel()
	}

	private fun observeViewModel() {
		wizardViewModel.availableNetworks.also {
			// A null list is ignored, so the previous rows stay.
			it.observe(this, Observer { networkList ->
				if (networkList != null) {
					adapter.setItems(networkList)
				}
			})
		}
		wizardViewModel.selectedNetwork.observe(this, Observer { network ->
			Timber.v("observeViewModel: $network")
			// A null selection leaves the current highlight unchanged.
			network?.let {
				adapter.checkSelectedNetwork(it.name)
			}
		})
	}

	private fun setupRecycler() {
		adapter = NetworksAdapter()
		// Receives null when the user deselects a row.
		adapter.onNetworkSelect { network ->
			wizardViewModel.selectNetwork(network)
		}
		view!!.findViewById<RecyclerView>(R.id.networksList).apply {
			this.adapter = this@WizardStep1.adapter
			layoutManager = LinearLayoutManager(this@WizardStep1.context)
		}
	}
}
