/*
 * Declares, for Dagger's Android support, an injector for each of the three startup fragments:
 * each abstract method makes Dagger contribute a subcomponent built from the listed module, so
 * that fragment's fields can be injected from it.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment
import de.talnedex.musicnavigator.ui.injection.scopes.PerFragment
import de.talnedex.musicnavigator.ui.injection.ui.device.SelectDeviceFragmentModule
import de.talnedex.musicnavigator.ui.injection.ui.device.SetupDeviceFragmentModule
import de.talnedex.musicnavigator.ui.startup.WelcomeFragment

@Module
abstract class StartupFragmentBindingModule {

    /**
     * PerFragment scopes the contributed subcomponent, so a scoped binding from the module exists
     * once for each injected fragment instance.
     */
    @PerFragment
    @ContributesAndroidInjector(modules = [WelcomeFragmentModule::class])
    abstract fun bindWelcomeFragment(): WelcomeFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [SelectDeviceFragmentModule::class])
    abstract fun bindSelectDeviceFragment(): SelectDeviceFragment

    @PerFragment
    @ContributesAndroidInjector(modules = [SetupDeviceFragmentModule::class])
    abstract fun bindSetupDeviceFragment(): SetupDeviceFragment

}
