/*
 * Turns events from two activity-scoped view models into UI: toasts, Airable credential popups and
 * the OAuth login. onAttach fetches MainActivityViewModel and AirableCredentialsViewModel from the
 * hosting activity, then registers observers tied to this fragment's lifecycle. Browse errors from
 * the main view model are routed by type: credential errors go to the credentials view model,
 * OAuth errors start a login, and anything else becomes a toast. Links, stack refreshes and browse
 * closes emitted by the credentials view model are passed back to the main view model.
 */
package de.talnedex.musicnavigator.ui.main.extensions

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.DaggerFragment

import de.talnedex.musicnavigator.domain.model.AirableCredentialsException
import de.talnedex.musicnavigator.domain.model.AirableOAuth
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory
import de.talnedex.musicnavigator.presentation.main.extensions.AirableCredentialsViewModel
import de.talnedex.musicnavigator.presentation.main.extensions.AirableCredentialsViewModelFactory
import de.talnedex.musicnavigator.presentation.model.ExternalLink
import de.talnedex.musicnavigator.ui.browse.credentials.CredentialsInputPopup
import de.talnedex.musicnavigator.ui.browse.credentials.CredentialsInvalidPopup

import javax.inject.Inject

import timber.log.Timber

/**
 * Handles browse errors, Airable credentials popups and the Airable OAuth login.
 */
class MainUIExtensionFragment : DaggerFragment() {

    //-------------------- Dependency Injection

    @Inject
    lateinit var mainViewModelFactory: MainActivityViewModelFactory

    /**
     * Like the main factory, this is filled by Dagger; it is only usable after super.onAttach has
     * run.
     */
    @Inject
    lateinit var airableCredentialsViewModelFactory: AirableCredentialsViewModelFactory

    //-------------------- View models

    private lateinit var mainViewModel: MainActivityViewModel

    /**
     * Public and lateinit: reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var airableCredentialsViewModel: AirableCredentialsViewModel

    //-------------------- Life cycle


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: ")
    }

    override fun onAttach(context: Context) {
        // DaggerFragment performs injection inside onAttach, so this call must come before either
        // factory is read.
        super.onAttach(context)
        Timber.d("onAttach: ")

        // Activity scope means every fragment of this activity, including OAuthOpenBrowseDialog,
        // shares this same instance.
        mainViewModel = requireActivity()
            .run { ViewModelProviders.of(this, mainViewModelFactory).get(MainActivityViewModel::class.java) }

        // Also activity-scoped, so popups shown in child fragments can reach the same credentials
        // state.
        airableCredentialsViewModel = ViewModelProviders.of(requireActivity(), airableCredentialsViewModelFactory).get(
            AirableCredentialsViewModel::class.java)

        // Observers are registered only after both view models are assigned, because the handlers
        // use both.
        observeMainViewModel()
        observeAirableCredentials()
    }

    //-------------------- Main view model observers

    private fun observeMainViewModel() {
        // Null emissions are ignored; only a non-null Throwable reaches handleBrowseError.
        mainViewModel.browseError.observe(this, Observer { browseError -> browseError?.let { handleBrowseError(it) }})
    }

    //-------------------- Airable credentials

    private fun observeAirableCredentials() {
        // Popups for Airable credentials
        airableCredentialsViewModel.invalidCredentialsPopup.observe(this, Observer { it?.let { showEmptyCredentialsPopup(it) } })
        // A second observer for a second event; both popups are built from the same
        // AirableCredentialsException.
        airableCredentialsViewModel.credentialsInputPopup.observe(this, Observer { it?.let { showCredentialsInputPopup(it) } })

        // Actions forwarded to the main view model
        airableCredentialsViewModel.externalLink.observe(this, Observer { it?.let { link ->
            mainViewModel.openExternalLink(link)
        } })
        // The emitted value is not used: any non-null emission triggers a refresh or a close.
        airableCredentialsViewModel.refreshStack.observe(this, Observer { it?.let { mainViewModel.refreshBrowseStack() } })
        airableCredentialsViewModel.closeBrowse.observe(this, Observer { it?.let { mainViewModel.onCloseBrowse() } })
    }

    //-------------------- Browse error (Web services, Airable)

    /**
     * Opens the credentials popup or the OAuth login for Airable errors, otherwise shows the error message.
     */
    private fun handleBrowseError(error: Throwable) {
        Timber.v("handleBrowseError: $error")
        // The first matching branch wins, so credential errors are handled before the OAuth check.
        when (error) {
            is AirableCredentialsException -> airableCredentialsViewModel.openInvalidCredentialsPopup(error)
            is AirableOAuth -> loginWithOAuth(error)
            else -> {
                // Any other error is shown briefly using its message text.
                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    //-------------------- Airable credentials

    private fun showEmptyCredentialsPopup(credentialsError: AirableCredentialsException) {
        // Shown in childFragmentManager under a fixed tag, so the popup is tied to this fragment.
        CredentialsInvalidPopup.newInstance(credentialsError)
            .show(childFragmentManager, "credentialsInvalid")
    }

    private fun showCredentialsInputPopup(credentialsError: AirableCredentialsException) {
        CredentialsInputPopup.newInstance(credentialsError).show(childFragmentManager, "credentialsInput")
    }

    //-------------------- Airable OAuth

    private fun loginWithOAuth(error: AirableOAuth) {
        // Close the current browse before opening the OAuth login
        mainViewModel.onCloseBrowse()

        // Open OAuth
        Timber.v("loginWithOAuth: service = ${error.service}, loginUrl = [${error.loginUrl}], codeUrl = [${error.codeUrl}], code = [${error.code}]")
        // A login URL opens a custom tab directly; without one, a dialog shows the code and code
        // URL for the user to open.
        error.loginUrl?.let {
            openInternalBrowser(ExternalLink.url(url = it))
        } ?: kotlin.run { OAuthOpenBrowseDialog.newInstance(error.service, error.code, error.codeUrl).show(childFragmentManager, "OAuthOpenBrowse") }
    }

    private fun openInternalBrowser(link: ExternalLink) {
        // Opens the link in a custom tab
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
        // Uri.parse does not check the URL, so an invalid loginUrl is only caught when the browser
        // handles it.
        customTabsIntent.launchUrl(requireContext(), Uri.parse(link.url))
    }
}
