/*
 * Creates CarusoSourceRepositoryImpl objects for Dagger from a DeviceRepository, a SourceCache, a
 * CarusoMicrocontrollerTunnel and a ClearSourceQueue interactor. The constructor stores one
 * Provider per dependency, and they are resolved only inside get(), which forwards the values
 * through newInstance to the repository constructor.
 */
package de.talnedex.musicnavigator.data.sources;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.SourceCache;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearSourceQueue;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

/**
 * Shares nothing between calls except the provider references, so the factory itself adds no
 * caching.
 */
public final class CarusoSourceRepositoryImpl_Factory implements Factory<CarusoSourceRepositoryImpl> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SourceCache> sourceCacheProvider;

  private final Provider<CarusoMicrocontrollerTunnel> tunnelProvider;

  private final Provider<ClearSourceQueue> clearSourceQueueProvider;

  public CarusoSourceRepositoryImpl_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceCache> sourceCacheProvider,
      Provider<CarusoMicrocontrollerTunnel> tunnelProvider,
      Provider<ClearSourceQueue> clearSourceQueueProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sourceCacheProvider = sourceCacheProvider;
    this.tunnelProvider = tunnelProvider;
    this.clearSourceQueueProvider = clearSourceQueueProvider;
  }

  @Override
  public CarusoSourceRepositoryImpl get() {
    // Each call yields a separate repository, because nothing here reuses an earlier result; a
    // single app-wide repository would have to come from scoping outside this class. The providers
    // run in argument order.
    return newInstance(deviceRepositoryProvider.get(), sourceCacheProvider.get(), tunnelProvider.get(), clearSourceQueueProvider.get());
  }

  public static CarusoSourceRepositoryImpl_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceCache> sourceCacheProvider,
      Provider<CarusoMicrocontrollerTunnel> tunnelProvider,
      Provider<ClearSourceQueue> clearSourceQueueProvider) {
    return new CarusoSourceRepositoryImpl_Factory(deviceRepositoryProvider, sourceCacheProvider, tunnelProvider, clearSourceQueueProvider);
  }

  /**
   * The argument order mirrors the repository constructor.
   */
  public static CarusoSourceRepositoryImpl newInstance(DeviceRepository deviceRepository,
      SourceCache sourceCache, CarusoMicrocontrollerTunnel tunnel,
      ClearSourceQueue clearSourceQueue) {
    return new CarusoSourceRepositoryImpl(deviceRepository, sourceCache, tunnel, clearSourceQueue);
  }
}
