/*
 * Provides a WifiConnectionManager to Dagger. get() fetches a Context from its Provider, and the
 * static provideWifiConnectionManager passes it to ApplicationModule, then null-checks the result.
 * The static method can be called directly when the module and Context are already at hand.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWifiConnectionManagerFactory implements Factory<WifiConnectionManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideWifiConnectionManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiConnectionManager get() {
    return provideWifiConnectionManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideWifiConnectionManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideWifiConnectionManagerFactory(module, contextProvider);
  }

  public static WifiConnectionManager provideWifiConnectionManager(
      ApplicationModule instance, Context context) {
    // The module's result is returned unchanged unless it is null, in which case checkNotNull
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWifiConnectionManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
