/*
 * Supplies a CommandFactory from CarusoTunnelModule's provideMicrocontrollerCommandFactory, a
 * method with no parameters. The only state is the module reference. get() delegates to the static
 * helper, which invokes the module and throws a NullPointerException if it returns null instead of
 * a CommandFactory.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandFactory;

public final class CarusoTunnelModule_ProvideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<CommandFactory> {
  private final CarusoTunnelModule module;

  public CarusoTunnelModule_ProvideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module) {
    this.module = module;
  }

  @Override
  public CommandFactory get() {
    // Nothing is cached, so each call asks the module for a CommandFactory again.
    return provideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoRelease(module);
  }

  public static CarusoTunnelModule_ProvideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module) {
    return new CarusoTunnelModule_ProvideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseFactory(module);
  }

  /**
   * Callable without a factory instance when only the module is at hand.
   */
  public static CommandFactory provideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance) {
    return Preconditions.checkNotNull(instance.provideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
