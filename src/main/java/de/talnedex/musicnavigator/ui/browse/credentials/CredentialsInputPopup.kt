/*
 * Shows a dialog that collects a username and password for the service named by a credentials
 * error. newInstance stores the service and any credentials the error carries in the fragment
 * arguments. onCreateView fetches the activity-scoped credentials view model. onViewCreated then
 * fills the title, prefills the fields from the arguments and wires the close and save buttons to
 * that view model. onCreateView must run before any button click, since both handlers use the
 * lateinit view model.
 */
package de.talnedex.musicnavigator.ui.browse.credentials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.domain.model.AirableCredentialsException
import de.talnedex.musicnavigator.presentation.main.extensions.AirableCredentialsViewModel
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment
import de.talnedex.musicnavigator.ui.view.InputWithTitleView

class CredentialsInputPopup : BaseSimpleDialogFragment() {

	companion object {

		private const val ARG_SERVICE = "service"
		private const val ARG_CRED_USERNAME = "username"
		private const val ARG_CRED_PASSWORD = "password"


		fun newInstance(error: AirableCredentialsException): CredentialsInputPopup {
			return CredentialsInputPopup().apply {
				arguments = Bundle().also {
					it.putString(ARG_SERVICE, error.service)
					// Both credential keys are written only when the error has credentials;
					// getCredentialsArg tests the username key to detect this.
					error.credentials?.let { c ->
						it.putString(ARG_CRED_USERNAME, c.username)
						it.putString(ARG_CRED_PASSWORD, c.password)
					}
				}
			}
		}
	}

	lateinit var credentialsViewModel: AirableCredentialsViewModel

	override fun getLayoutId() = R.layout.credentials_input_fragment

	override fun getFragmentWidthResId() = R.dimen.search_dialog_width

	override fun getFragmentHeightResId() = R.dimen.search_dialog_height_small


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val rootView = super.onCreateView(inflater, container, savedInstanceState)
		// Throws if the fragment is not attached to an activity.
		activity!!.let {
			credentialsViewModel =
				ViewModelProviders.of(it).get(AirableCredentialsViewModel::class.java)
		}
		return rootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val service = getServiceArg()
		requireView().findViewById<TextView>(R.id.title)
			.text = getString(
			R.string.enter_airable_credentials_title,
			service.capitalize()
		)
		requireView().findViewById<ImageView>(R.id.closeButton)
			.setOnClickListener {
				credentialsViewModel.closeCredentialsInputPopup()
				dismiss()
			}
		requireView().findViewById<ImageView>(R.id.saveCredentialsButton)
			.setOnClickListener {
				val username =
					requireView().findViewById<InputWithTitleView>(R.id.usernameField).fieldValue
				val password =
					requireView().findViewById<InputWithTitleView>(R.id.passwordField).fieldValue
				// Save stores the values and dismisses only when both fields are non-null;
				// otherwise the dialog stays open.
				if (username != null && password != null) {
					credentialsViewModel.saveCredentials(getServiceArg(), username, password)
					dismiss()
				}
			}
		// Destructures the pair from getCredentialsArg to prefill both fields with earlier values.
		getCredentialsArg()?.let { (username, password) ->
			requireView().findViewById<InputWithTitleView>(R.id.usernameField).setFieldText(username)
			requireView().findViewById<InputWithTitleView>(R.id.passwordField).setFieldText(password)
		}
	}

	/**
	 * Empty when the arguments or the service entry are absent.
	 */
	private fun getServiceArg() = arguments?.getString(ARG_SERVICE, "") ?: ""

	private fun getCredentialsArg(): Pair<String, String>? {
		return arguments?.let {
			if (it.containsKey(ARG_CRED_USERNAME)) {
				// A missing or null value falls back to an empty string.
				val username = it.getString(ARG_CRED_USERNAME, "")
				val password = it.getString(ARG_CRED_PASSWORD, "")
				Pair(username, password)
			} else null
		}
	}
}
