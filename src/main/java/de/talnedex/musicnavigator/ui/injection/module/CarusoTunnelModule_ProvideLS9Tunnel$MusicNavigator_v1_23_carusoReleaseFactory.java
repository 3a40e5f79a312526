/*
 * Supplies an LS9Tunnel that CarusoTunnelModule builds from an Android Context and a
 * BrowseInfoHandler. Both come from Providers kept in final fields. get() resolves the Context
 * first and the handler second, then calls the module through the static helper, which refuses a
 * null result with a NullPointerException.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.LS9Tunnel;
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.BrowseInfoHandler;

import javax.inject.Provider;

public final class CarusoTunnelModule_ProvideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<LS9Tunnel> {
  private final CarusoTunnelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BrowseInfoHandler> browseInfoHandlerProvider;

  public CarusoTunnelModule_ProvideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module, Provider<Context> contextProvider,
      Provider<BrowseInfoHandler> browseInfoHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.browseInfoHandlerProvider = browseInfoHandlerProvider;
  }

  @Override
  public LS9Tunnel get() {
    // Left-to-right evaluation fixes the order: the Context Provider runs before the
    // BrowseInfoHandler Provider. If the first throws, the second is never asked.
    return provideLS9Tunnel$MusicNavigator_v1_23_carusoRelease(module, contextProvider.get(), browseInfoHandlerProvider.get());
  }

  public static CarusoTunnelModule_ProvideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module, Provider<Context> contextProvider,
      Provider<BrowseInfoHandler> browseInfoHandlerProvider) {
    return new CarusoTunnelModule_ProvideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseFactory(module, contextProvider, browseInfoHandlerProvider);
  }

  /**
   * Arguments go to the module in the same order as its method's parameters: context, then
   * handler.
   */
  public static LS9Tunnel provideLS9Tunnel$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance, Context context, BrowseInfoHandler browseInfoHandler) {
    return Preconditions.checkNotNull(instance.provideLS9Tunnel$MusicNavigator_v1_23_carusoRelease(context, browseInfoHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
