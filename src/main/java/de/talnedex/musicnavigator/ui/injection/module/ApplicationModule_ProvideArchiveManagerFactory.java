/*
 * Supplies an ArchiveManager by calling ApplicationModule.provideArchiveManager with a Context
 * freshly taken from contextProvider.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager;

import javax.inject.Provider;

public final class ApplicationModule_ProvideArchiveManagerFactory implements Factory<ArchiveManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideArchiveManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArchiveManager get() {
    // Each call asks the module again; this class keeps no result.
    return provideArchiveManager(module, contextProvider.get());
  }

  /**
   * Returns a new factory for the given module and provider each time.
   */
  public static ApplicationModule_ProvideArchiveManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideArchiveManagerFactory(module, contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the quoted message, so callers
   * never receive null.
   */
  public static ArchiveManager provideArchiveManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideArchiveManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
