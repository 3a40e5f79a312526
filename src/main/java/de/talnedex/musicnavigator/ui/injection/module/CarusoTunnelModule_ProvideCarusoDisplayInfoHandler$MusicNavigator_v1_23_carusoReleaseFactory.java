/*
 * Supplies a CarusoDisplayInfoHandler that CarusoTunnelModule builds from a ListBrowseHandler and
 * an AppendCommandHandler. Both handlers come from Providers stored at construction. get()
 * resolves the list-browse handler first, then the append handler, and hands both to the static
 * helper. The helper calls the module and throws a NullPointerException if it returns null.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoDisplayInfoHandler;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AppendCommandHandler;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler;

import javax.inject.Provider;

public final class CarusoTunnelModule_ProvideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<CarusoDisplayInfoHandler> {
  private final CarusoTunnelModule module;

  private final Provider<ListBrowseHandler> listBrowseHandlerProvider;

  private final Provider<AppendCommandHandler> appendCommandHandlerProvider;

  /**
   * References are stored unchecked, so a null Provider surfaces as a NullPointerException on the
   * first get() rather than here.
   */
  public CarusoTunnelModule_ProvideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module, Provider<ListBrowseHandler> listBrowseHandlerProvider,
      Provider<AppendCommandHandler> appendCommandHandlerProvider) {
    this.module = module;
    this.listBrowseHandlerProvider = listBrowseHandlerProvider;
    this.appendCommandHandlerProvider = appendCommandHandlerProvider;
  }

  @Override
  public CarusoDisplayInfoHandler get() {
    // Each call asks both Providers again and calls the module again. Nothing built here is reused
    // across calls unless a Provider itself returns the same object.
    return provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoRelease(module, listBrowseHandlerProvider.get(), appendCommandHandlerProvider.get());
  }

  public static CarusoTunnelModule_ProvideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module, Provider<ListBrowseHandler> listBrowseHandlerProvider,
      Provider<AppendCommandHandler> appendCommandHandlerProvider) {
    return new CarusoTunnelModule_ProvideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseFactory(module, listBrowseHandlerProvider, appendCommandHandlerProvider);
  }

  public static CarusoDisplayInfoHandler provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance, ListBrowseHandler listBrowseHandler,
      AppendCommandHandler appendCommandHandler) {
    return Preconditions.checkNotNull(instance.provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoRelease(listBrowseHandler, appendCommandHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
