/*
 * Supplies an AirableCredentialsViewModelFactory wrapping the single UpdateAirableCredentials
 * interactor that Dagger resolves from the installing component. Because the provider is unscoped,
 * it yields a new factory for each injection.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main

import dagger.Module
import dagger.Provides
import de.talnedex.musicnavigator.domain.interactor.browse.UpdateAirableCredentials
import de.talnedex.musicnavigator.presentation.main.extensions.AirableCredentialsViewModelFactory

@Module
class CarusoMainActivityExtensionsModule {

    @Provides
    fun provideAirableCredentialsViewModelFactory(
        updateAirableCredentials: UpdateAirableCredentials
    ): AirableCredentialsViewModelFactory {
        return AirableCredentialsViewModelFactory(updateAirableCredentials)
    }

}
