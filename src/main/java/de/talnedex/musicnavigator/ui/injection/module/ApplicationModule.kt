/*
 * Binds app-wide platform dependencies. The Application is exposed as the Context that most
 * providers here depend on. Domain interfaces such as ThreadExecutor, PostExecutionThread,
 * StringTranslation and WifiConnectionManager are mapped to concrete implementations. Every
 * provider except the PlatformRepository one is scoped, so Dagger builds one instance per
 * component and reuses it.
 */
package de.talnedex.musicnavigator.ui.injection.module

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.data.executor.JobExecutor
import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection
import de.talnedex.musicnavigator.domain.repository.PlatformRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.ui.PlatformRepositoryImpl
import de.talnedex.musicnavigator.ui.StringTranslationImpl
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.UINavigator
import de.talnedex.musicnavigator.ui.UiThread
import de.talnedex.musicnavigator.ui.WifiConnectionManagerImpl
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication
import de.talnedex.musicnavigator.ui.logging.AppLogsManagerImpl
import de.talnedex.musicnavigator.ui.logging.ArchiveManagerImpl

/**
 * Module that provides all dependencies in the application context.
 */
@Module
open class ApplicationModule {

    @PerApplication
    @Provides
    fun provideContext(application: Application): Context {
        // The Application is itself a Context, so every Context in this graph is the application
        // object. The wrappers built below therefore hold a context that lives as long as the app.
        return application
    }

    @PerApplication
    @Provides
    internal fun provideThreadExecutor(jobExecutor: JobExecutor): ThreadExecutor = jobExecutor


    @PerApplication
    @Provides
    internal fun providePostExecutionThread(uiThread: UiThread): PostExecutionThread = uiThread


    @PerApplication
    @Provides
    internal fun provideViewModelFactory(): ViewModelProvider.Factory =
        ViewModelProvider.NewInstanceFactory()


    @PerApplication
    @Provides
    fun provideUiNavigator(): UINavigator {
        return UINavigator()
    }

    @PerApplication
    @Provides
    fun provideStringTranslation(context: Context): StringTranslation {
        return StringTranslationImpl(context)
    }

    @PerApplication
    @Provides
    fun provideAppLogsManager(context: Context): AppLogsManager {
        return AppLogsManagerImpl(context)
    }

    @PerApplication
    @Provides
    fun provideArchiveManager(context: Context): ArchiveManager {
        return ArchiveManagerImpl(context)
    }

    @PerApplication
    @Provides
    fun provideWifiConnectionManager(context: Context): WifiConnectionManager {
        return WifiConnectionManagerImpl(context)
    }

    @PerApplication
    @Provides
    fun provideThemeUtils(context: Context, appThemeSection: AppThemeSection): ThemeUtils {
        // ThemeUtils needs AppThemeSection in addition to the context, so that binding must be
        // available in the same component.
        return ThemeUtils(context, appThemeSection)
    }

    /**
     * This provider has no scope annotation, so Dagger calls it on each request and every consumer
     * gets its own PlatformRepositoryImpl.
     */
    @Provides
    internal fun providePlatformRepository(context: Context): PlatformRepository =
        PlatformRepositoryImpl(context)
}
