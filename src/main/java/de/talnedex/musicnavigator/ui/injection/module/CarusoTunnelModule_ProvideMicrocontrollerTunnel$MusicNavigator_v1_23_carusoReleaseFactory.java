/*
 * Answers Dagger requests for the MicrocontrollerTunnel type with whatever CarusoTunnelModule
 * returns when given a CarusoMicrocontrollerTunnel. get() pulls the CarusoMicrocontrollerTunnel
 * from its Provider and forwards it, through the static helper, to the module method. Consumers
 * that ask for MicrocontrollerTunnel therefore receive the module's result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;

import javax.inject.Provider;

public final class CarusoTunnelModule_ProvideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<MicrocontrollerTunnel> {
  private final CarusoTunnelModule module;

  private final Provider<CarusoMicrocontrollerTunnel> carusoTunnelProvider;

  public CarusoTunnelModule_ProvideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module, Provider<CarusoMicrocontrollerTunnel> carusoTunnelProvider) {
    this.module = module;
    this.carusoTunnelProvider = carusoTunnelProvider;
  }

  @Override
  public MicrocontrollerTunnel get() {
    // carusoTunnelProvider is asked again on every get() call; whether the same tunnel object
    // comes back depends on that provider, not on this class.
    return provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoRelease(module, carusoTunnelProvider.get());
  }

  public static CarusoTunnelModule_ProvideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module, Provider<CarusoMicrocontrollerTunnel> carusoTunnelProvider) {
    return new CarusoTunnelModule_ProvideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory(module, carusoTunnelProvider);
  }

  public static MicrocontrollerTunnel provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance, CarusoMicrocontrollerTunnel carusoTunnel) {
    // checkNotNull keeps a null tunnel from being injected by throwing NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoRelease(carusoTunnel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
