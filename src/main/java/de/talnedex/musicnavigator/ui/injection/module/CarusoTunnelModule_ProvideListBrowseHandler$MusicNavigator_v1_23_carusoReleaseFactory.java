/*
 * Supplies a ListBrowseHandler from CarusoTunnelModule's provideListBrowseHandler, which takes no
 * arguments. The factory holds only the module. Each get() calls the module through the static
 * helper, and a null result raises a NullPointerException with the message below.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler;

public final class CarusoTunnelModule_ProvideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<ListBrowseHandler> {
  private final CarusoTunnelModule module;

  public CarusoTunnelModule_ProvideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module) {
    this.module = module;
  }

  @Override
  public ListBrowseHandler get() {
    // With no dependencies, each call is just a module call. The result is not stored, so separate
    // calls may yield distinct handlers.
    return provideListBrowseHandler$MusicNavigator_v1_23_carusoRelease(module);
  }

  public static CarusoTunnelModule_ProvideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module) {
    return new CarusoTunnelModule_ProvideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseFactory(module);
  }

  public static ListBrowseHandler provideListBrowseHandler$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance) {
    return Preconditions.checkNotNull(instance.provideListBrowseHandler$MusicNavigator_v1_23_carusoRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
