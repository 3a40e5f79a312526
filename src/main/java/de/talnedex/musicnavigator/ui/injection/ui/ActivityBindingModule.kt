/*
 * Tells dagger.android which activities can be injected and which modules each activity's
 * subcomponent installs. Each @ContributesAndroidInjector function yields a subcomponent keyed by
 * the activity class it returns. Its modules list sets which bindings that activity sees besides
 * those inherited from the parent component.
 */
package de.talnedex.musicnavigator.ui.injection.ui

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.talnedex.musicnavigator.ui.injection.ui.main.CarusoMainActivityFragmentBindingModule
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityFragmentBindingModule
import de.talnedex.musicnavigator.ui.injection.ui.main.MainActivityModule
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupActivityModule
import de.talnedex.musicnavigator.ui.injection.ui.startup.StartupFragmentBindingModule
import de.talnedex.musicnavigator.ui.injection.ui.startup.WlanWizardActivityModule
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity

@Module
abstract class ActivityBindingModule {

    @ContributesAndroidInjector(modules = [StartupActivityModule::class, StartupFragmentBindingModule::class])
    abstract fun bindStartupActivity(): StartupActivity

    /**
     * MainActivity is the only activity given both MainActivityFragmentBindingModule and
     * CarusoMainActivityFragmentBindingModule, so fragment bindings from either module are
     * reachable from its subcomponent.
     */
    @ContributesAndroidInjector(modules = [
        MainActivityModule::class,
        MainActivityFragmentBindingModule::class,
        CarusoMainActivityFragmentBindingModule::class
    ])
    abstract fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector(modules = [WlanWizardActivityModule::class])
    abstract fun bindWlanWizardActivity(): WlanWizardActivity

}
