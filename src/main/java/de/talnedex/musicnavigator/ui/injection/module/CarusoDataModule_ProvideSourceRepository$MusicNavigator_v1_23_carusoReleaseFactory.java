/*
 * Yields a SourceRepository that CarusoDataModule creates from four collaborators: a
 * DeviceRepository, a SourceCache, a CarusoMicrocontrollerTunnel and a ClearSourceQueue
 * interactor. Construction only records the module and the four providers, so none of them is
 * touched until get() is first called. Every get() resolves all four providers, passes them to the
 * static provide method and returns the module's non-null result. The factory keeps no state
 * beyond the references set in the constructor.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.SourceCache;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearSourceQueue;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<SourceRepository> {
  private final CarusoDataModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SourceCache> sourceCacheProvider;

  private final Provider<CarusoMicrocontrollerTunnel> carusoMicrocontrollerTunnelProvider;

  private final Provider<ClearSourceQueue> clearSourceQueueProvider;

  /**
   * Arguments are stored without checks; the fields are final and never reassigned, so the same
   * providers serve each later get().
   */
  public CarusoDataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceCache> sourceCacheProvider,
      Provider<CarusoMicrocontrollerTunnel> carusoMicrocontrollerTunnelProvider,
      Provider<ClearSourceQueue> clearSourceQueueProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sourceCacheProvider = sourceCacheProvider;
    this.carusoMicrocontrollerTunnelProvider = carusoMicrocontrollerTunnelProvider;
    this.clearSourceQueueProvider = clearSourceQueueProvider;
  }

  @Override
  public SourceRepository get() {
    // The four providers are asked in argument order, device repository first and clear-queue
    // interactor last; a failure in one leaves the later ones unresolved.
    return provideSourceRepository$MusicNavigator_v1_23_carusoRelease(module, deviceRepositoryProvider.get(), sourceCacheProvider.get(), carusoMicrocontrollerTunnelProvider.get(), clearSourceQueueProvider.get());
  }

  public static CarusoDataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceCache> sourceCacheProvider,
      Provider<CarusoMicrocontrollerTunnel> carusoMicrocontrollerTunnelProvider,
      Provider<ClearSourceQueue> clearSourceQueueProvider) {
    return new CarusoDataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRepositoryProvider, sourceCacheProvider, carusoMicrocontrollerTunnelProvider, clearSourceQueueProvider);
  }

  public static SourceRepository provideSourceRepository$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, DeviceRepository deviceRepository, SourceCache sourceCache,
      CarusoMicrocontrollerTunnel carusoMicrocontrollerTunnel,
      ClearSourceQueue clearSourceQueue) {
    // The module's return value passes through checkNotNull, which throws NullPointerException
    // with this message on null and otherwise returns the value unchanged.
    return Preconditions.checkNotNull(instance.provideSourceRepository$MusicNavigator_v1_23_carusoRelease(deviceRepository, sourceCache, carusoMicrocontrollerTunnel, clearSourceQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
