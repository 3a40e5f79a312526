/*
 * Builds DeviceQueueBrowseSource objects from a SourceRepository and a DeviceBrowseSource, both
 * supplied through providers. The factory only stores the two providers. The real objects are
 * resolved on each get() call and handed to newInstance(), which invokes the constructor.
 */
package de.talnedex.musicnavigator.data.browse.queue;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class DeviceQueueBrowseSource_Factory implements Factory<DeviceQueueBrowseSource> {
  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<DeviceBrowseSource> deviceBrowseSourceProvider;

  /**
   * Neither provider is checked here, so a null one surfaces as a NullPointerException only when
   * get() runs.
   */
  public DeviceQueueBrowseSource_Factory(Provider<SourceRepository> sourceRepositoryProvider,
      Provider<DeviceBrowseSource> deviceBrowseSourceProvider) {
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.deviceBrowseSourceProvider = deviceBrowseSourceProvider;
  }

  @Override
  public DeviceQueueBrowseSource get() {
    // The repository is resolved first, then the browse source, and each call yields a new
    // DeviceQueueBrowseSource.
    return newInstance(sourceRepositoryProvider.get(), deviceBrowseSourceProvider.get());
  }

  public static DeviceQueueBrowseSource_Factory create(
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<DeviceBrowseSource> deviceBrowseSourceProvider) {
    return new DeviceQueueBrowseSource_Factory(sourceRepositoryProvider, deviceBrowseSourceProvider);
  }

  public static DeviceQueueBrowseSource newInstance(SourceRepository sourceRepository,
      DeviceBrowseSource deviceBrowseSource) {
    return new DeviceQueueBrowseSource(sourceRepository, deviceBrowseSource);
  }
}
