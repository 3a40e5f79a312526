/*
 * Drives the Airable credential popups and browse navigation through LiveData fields that the UI
 * observes. An error opens the invalid-credentials popup, and openCredentialsInputPopup moves that
 * same error into the input popup. Saving runs UpdateAirableCredentials and, on completion, closes
 * the input popup and signals a stack refresh. Closing either popup or opening a link emits a
 * close-browse signal. These one-shot signals are set and then reset to null within the same call.
 */
package de.talnedex.musicnavigator.presentation.main.extensions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.browse.UpdateAirableCredentials
import de.talnedex.musicnavigator.domain.model.AirableCredentials
import de.talnedex.musicnavigator.domain.model.AirableCredentialsException
import de.talnedex.musicnavigator.presentation.model.ExternalLink
import de.talnedex.musicnavigator.presentation.observers.LogErrorCompletableObserver

import javax.inject.Inject

class AirableCredentialsViewModel @Inject constructor(
    private val updateAirableCredentials: UpdateAirableCredentials
) : ViewModel() {

    val invalidCredentialsPopup = MutableLiveData<AirableCredentialsException>()
    val credentialsInputPopup = MutableLiveData<AirableCredentialsException>()
    val externalLink = MutableLiveData<ExternalLink>()
    val refreshStack = MutableLiveData<Boolean>()
    val closeBrowse = MutableLiveData<Boolean>()

    fun openInvalidCredentialsPopup(error: AirableCredentialsException) {
        invalidCredentialsPopup.value = error
    }

    fun closeInvalidCredentialsPopup() {
        invalidCredentialsPopup.value = null
        // setValue delivers true to active observers at once. The following null keeps observers
        // that attach later from seeing a stale true, so observers must ignore null.
        closeBrowse.value = true
        closeBrowse.value = null
    }

    fun openCredentialsInputPopup() {
        // The error is read before the invalid popup is cleared; reversing these steps would pass
        // null to the input popup.
        val error = invalidCredentialsPopup.value
        invalidCredentialsPopup.value = null
        credentialsInputPopup.value = error
    }

    fun closeCredentialsInputPopup() {
        credentialsInputPopup.value = null
        closeBrowse.value = true
        closeBrowse.value = null
    }

    fun saveCredentials(service: String, username: String, password: String) {
        val credentials = AirableCredentials(service, username, password)
        // Only onComplete is overridden, so a failed update leaves the input popup open with its
        // error.
        updateAirableCredentials.execute(object: LogErrorCompletableObserver() {
            override fun onComplete() {
                credentialsInputPopup.value = null
                refreshStack.value = true
                refreshStack.value = null
            }
        }, credentials)
    }

    fun openExternalLink(link: ExternalLink) {
        externalLink.value = link
        // Emitting and then clearing the link stops a re-attaching observer from opening it a
        // second time.
        externalLink.value = null
        closeBrowse.value = true
        closeBrowse.value = null
    }
}
