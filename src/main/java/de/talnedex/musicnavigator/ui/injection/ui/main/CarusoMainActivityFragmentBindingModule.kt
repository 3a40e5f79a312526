/*
 * Declares a Dagger module whose abstract method asks dagger-android for a fragment-scoped
 * injector for MainUIExtensionFragment, installing CarusoMainActivityExtensionsModule in that
 * injector's subcomponent.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment
import de.talnedex.musicnavigator.ui.main.extensions.MainUIExtensionFragment

@Module
abstract class CarusoMainActivityFragmentBindingModule {

    @PerFragment
    @ContributesAndroidInjector(modules = [CarusoMainActivityExtensionsModule::class])
    abstract fun bindMainUIExtensionFragment(): MainUIExtensionFragment

}
