/*
 * Supplies the CarusoMicrocontrollerTunnel by passing five collaborators to CarusoTunnelModule: a
 * CommandProcessorFactory, three handlers for info, display info and URL info, and a
 * CommandReplyHandler. The constructor or create() keeps one Provider per collaborator. get()
 * resolves all five in declaration order and gives them to the static helper, which calls the
 * module and rejects a null result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoDisplayInfoHandler;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoInfoHandler;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo.CarusoUrlInfoHandler;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReplyHandler;

import javax.inject.Provider;

public final class CarusoTunnelModule_ProvideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<CarusoMicrocontrollerTunnel> {
  private final CarusoTunnelModule module;

  private final Provider<CommandProcessorFactory> commandProcessorFactoryProvider;

  private final Provider<CarusoInfoHandler> carusoInfoHandlerProvider;

  private final Provider<CarusoDisplayInfoHandler> carusoDisplayInfoHandlerProvider;

  /**
   * Supplies the fourth argument. Its position in the constructor, create() and the helper must
   * match the module method's parameter order, because all five collaborators are passed by
   * position.
   */
  private final Provider<CarusoUrlInfoHandler> urlInfoHandlerProvider;

  private final Provider<CommandReplyHandler> commandReplyHandlerProvider;

  /**
   * Stores the six references as given, with no null checks. A missing Provider therefore shows up
   * only as a NullPointerException when get() is first called.
   */
  public CarusoTunnelModule_ProvideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module,
      Provider<CommandProcessorFactory> commandProcessorFactoryProvider,
      Provider<CarusoInfoHandler> carusoInfoHandlerProvider,
      Provider<CarusoDisplayInfoHandler> carusoDisplayInfoHandlerProvider,
      Provider<CarusoUrlInfoHandler> urlInfoHandlerProvider,
      Provider<CommandReplyHandler> commandReplyHandlerProvider) {
    this.module = module;
    this.commandProcessorFactoryProvider = commandProcessorFactoryProvider;
    this.carusoInfoHandlerProvider = carusoInfoHandlerProvider;
    this.carusoDisplayInfoHandlerProvider = carusoDisplayInfoHandlerProvider;
    this.urlInfoHandlerProvider = urlInfoHandlerProvider;
    this.commandReplyHandlerProvider = commandReplyHandlerProvider;
  }

  @Override
  public CarusoMicrocontrollerTunnel get() {
    // All five Providers are queried before the module method runs. If any of them fails, for
    // example the reply handler's, the module method is never called and no tunnel is returned.
    return provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoRelease(module, commandProcessorFactoryProvider.get(), carusoInfoHandlerProvider.get(), carusoDisplayInfoHandlerProvider.get(), urlInfoHandlerProvider.get(), commandReplyHandlerProvider.get());
  }

  public static CarusoTunnelModule_ProvideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module,
      Provider<CommandProcessorFactory> commandProcessorFactoryProvider,
      Provider<CarusoInfoHandler> carusoInfoHandlerProvider,
      Provider<CarusoDisplayInfoHandler> carusoDisplayInfoHandlerProvider,
      Provider<CarusoUrlInfoHandler> urlInfoHandlerProvider,
      Provider<CommandReplyHandler> commandReplyHandlerProvider) {
    return new CarusoTunnelModule_ProvideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory(module, commandProcessorFactoryProvider, carusoInfoHandlerProvider, carusoDisplayInfoHandlerProvider, urlInfoHandlerProvider, commandReplyHandlerProvider);
  }

  /**
   * Takes resolved instances rather than Providers, so a caller that already holds the
   * collaborators can build a tunnel directly. The module's result is checked for null before it
   * is returned.
   */
  public static CarusoMicrocontrollerTunnel provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance, CommandProcessorFactory commandProcessorFactory,
      CarusoInfoHandler carusoInfoHandler, CarusoDisplayInfoHandler carusoDisplayInfoHandler,
      CarusoUrlInfoHandler urlInfoHandler, CommandReplyHandler commandReplyHandler) {
    return Preconditions.checkNotNull(instance.provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoRelease(commandProcessorFactory, carusoInfoHandler, carusoDisplayInfoHandler, urlInfoHandler, commandReplyHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
