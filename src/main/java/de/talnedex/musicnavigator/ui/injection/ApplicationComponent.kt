/*
 * Root Dagger graph for the app: Builder binds the Application instance, and build() yields the
 * component. Its inject methods then fill a MusicNavigatorApplication or, through AndroidInjector,
 * any DaggerApplication.
 */
package de.talnedex.musicnavigator.ui.injection

import android.app.Application

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dagger.android.support.DaggerApplication

import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule
import de.talnedex.musicnavigator.ui.injection.module.CarusoApplicationModelModule
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule
import de.talnedex.musicnavigator.ui.injection.ui.ServicesBindingModule

@PerApplication
@Component(modules = [
    AndroidSupportInjectionModule::class,
    ApplicationModule::class,
    CarusoApplicationModelModule::class,
    CarusoDataModule::class,
    CarusoCacheModule::class,
    CarusoUpnpModule::class,
    CarusoTunnelModule::class,
    RemoteModule::class,
    ActivityBindingModule::class,
    ServicesBindingModule::class
])
interface ApplicationComponent : AndroidInjector<DaggerApplication> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): ApplicationComponent
    }

    /**
     * Also injects the fields declared on MusicNavigatorApplication itself, which
     * inject(DaggerApplication) from AndroidInjector would not reach.
     */
    fun inject(application: MusicNavigatorApplication)
}
