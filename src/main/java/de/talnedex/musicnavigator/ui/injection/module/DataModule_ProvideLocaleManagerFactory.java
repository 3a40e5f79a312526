/*
 * Supplies a LocaleManager by taking a Context from its provider and passing it to the
 * DataModule's provider method, with get() delegating to a static helper that refuses a null
 * result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.repository.LocaleManager;

import javax.inject.Provider;

public final class DataModule_ProvideLocaleManagerFactory implements Factory<LocaleManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideLocaleManagerFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleManager get() {
    // Each call fetches the Context again and builds through the module again; nothing is kept
    // between calls.
    return provideLocaleManager(module, contextProvider.get());
  }

  public static DataModule_ProvideLocaleManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideLocaleManagerFactory(module, contextProvider);
  }

  /**
   * A null return from the module throws NullPointerException here instead of reaching the caller.
   */
  public static LocaleManager provideLocaleManager(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLocaleManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
