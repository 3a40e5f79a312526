/*
 * Supplies an AppLogsManager from ApplicationModule.provideAppLogsManager, passing the Context
 * taken from contextProvider on each get().
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppLogsManagerFactory implements Factory<AppLogsManager> {
  /**
   * The module instance whose provideAppLogsManager does the work; this factory adds no caching.
   */
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppLogsManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLogsManager get() {
    return provideAppLogsManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppLogsManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppLogsManagerFactory(module, contextProvider);
  }

  /**
   * Static, so a caller with a ready Context can skip the provider; a null result throws
   * NullPointerException with the quoted message instead of being returned.
   */
  public static AppLogsManager provideAppLogsManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppLogsManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
