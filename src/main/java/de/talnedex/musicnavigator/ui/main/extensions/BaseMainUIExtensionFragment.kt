package de.talnedex.musicnavigator.ui.main.extensions

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.DaggerFragment

import de.talnedex.musicnavigator.domain.model.AirableOAuth
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory
import de.talnedex.musicnavigator.presentation.model.ExternalLink

import javax.inject.Inject

import timber.log.Timber

/**
 * Handles browse errors reported by [MainActivityViewModel], including the Airable OAuth login.
 */
open class BaseMainUIExtensionFragment : DaggerFragment() {

    //-------------------- Dependency Injection

    @Inject
    lateinit var mainViewModelFactory: MainActivityViewModelFactory


    //-------------------- Fields

    /**
     * Assigned in [onAttach], scoped to the hosting activity.
     */
    protected lateinit var mainViewModel: MainActivityViewModel


    //-------------------- Life cycle

    override fun onAttach(context: Context) {
        // Must run first: DaggerFragment injects mainViewModelFactory inside super.onAttach, so
        // the factory is not set before this call.
        super.onAttach(context)

        // Scoped to the activity, so this fragment shares the same MainActivityViewModel instance
        // with the activity and any sibling fragments.
        mainViewModel = requireActivity()
            .run { ViewModelProviders.of(this, mainViewModelFactory).get(MainActivityViewModel::class.java) }

        observeMainViewModel()
    }

    //-------------------- Main view model observers

    private fun observeMainViewModel() {
        // The fragment itself is the lifecycle owner, so the observer lasts until the fragment is
        // destroyed. Null values are skipped.
        mainViewModel.browseError.observe(this, Observer { browseError ->
            browseError?.let { handleBrowseError(it) }
        })
    }


    //-------------------- Browse error (Airable, OAuth, etc.)

    /**
     * Starts the OAuth login for [AirableOAuth] errors, otherwise shows the error message.
     */
    private fun handleBrowseError(error: Throwable) = when (error) {
                is AirableOAuth -> loginWithOAuth(error)
                else -> {
                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                }
            }

    //-------------------- Airable OAuth

    private fun loginWithOAuth(error: AirableOAuth) {
        // Close the current browse before opening the OAuth login
        mainViewModel.onCloseBrowse()

        // Open OAuth
        Timber.v("loginWithOAuth: service = ${error.service}, loginUrl = [${error.loginUrl}], codeUrl = [${error.codeUrl}], code = [${error.code}]")
        // If there is no loginUrl, the user is shown the service code and code URL in a dialog
        // instead. openInternalBrowser returns Unit, so the elvis branch runs only when loginUrl
        // is null.
        error.loginUrl?.let {
            openInternalBrowser(ExternalLink.url(url = it))
        } ?: kotlin.run { OAuthOpenBrowseDialog.newInstance(error.service, error.code, error.codeUrl).show(childFragmentManager, "OAuthOpenBrowse") }
    }

    private fun openInternalBrowser(link: ExternalLink) {
        // Opens the link in a custom tab
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
        // requireContext throws if the fragment is no longer attached when this runs.
        customTabsIntent.launchUrl(requireContext(), Uri.parse(link.url))
    }
}
