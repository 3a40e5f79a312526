/*
 * Creates AirableCredentialsViewModel with the UpdateAirableCredentials given to the constructor.
 * It returns one for any requested class the view model can be assigned to and throws
 * IllegalArgumentException for anything else. This constructor has no @Inject, so the caller must
 * supply the interactor.
 */
package de.talnedex.musicnavigator.presentation.main.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.browse.UpdateAirableCredentials

class AirableCredentialsViewModelFactory(
    private val updateAirableCredentials: UpdateAirableCredentials
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AirableCredentialsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AirableCredentialsViewModel(updateAirableCredentials) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
