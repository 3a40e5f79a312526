/*
 * Builds CarusoUsbBrowseSource objects for Dagger by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested. get() pulls a source
 * repository, a device repository, an LS9Tunnel and a UsbContextMenu from the stored providers and
 * hands them to newInstance, which calls the constructor directly.
 */
package de.talnedex.musicnavigator.data.browse.usb;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.repository.LS9Tunnel;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

/**
 * Its only state is the four final providers set once in the constructor, so one factory can serve
 * many get() calls.
 */
public final class CarusoUsbBrowseSource_Factory implements Factory<CarusoUsbBrowseSource> {
  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LS9Tunnel> tunnelProvider;

  private final Provider<UsbContextMenu> contextMenuProvider;

  public CarusoUsbBrowseSource_Factory(Provider<SourceRepository> sourceRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<LS9Tunnel> tunnelProvider,
      Provider<UsbContextMenu> contextMenuProvider) {
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.tunnelProvider = tunnelProvider;
    this.contextMenuProvider = contextMenuProvider;
  }

  @Override
  public CarusoUsbBrowseSource get() {
    // Resolves the providers left to right in constructor order and builds a new object on every
    // call. This factory keeps no instance, so any sharing comes from the providers themselves.
    return newInstance(sourceRepositoryProvider.get(), deviceRepositoryProvider.get(), tunnelProvider.get(), contextMenuProvider.get());
  }

  public static CarusoUsbBrowseSource_Factory create(Provider<SourceRepository> sourceRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<LS9Tunnel> tunnelProvider,
      Provider<UsbContextMenu> contextMenuProvider) {
    return new CarusoUsbBrowseSource_Factory(sourceRepositoryProvider, deviceRepositoryProvider, tunnelProvider, contextMenuProvider);
  }

  public static CarusoUsbBrowseSource newInstance(SourceRepository sourceRepository,
      DeviceRepository deviceRepository, LS9Tunnel tunnel, UsbContextMenu contextMenu) {
    return new CarusoUsbBrowseSource(sourceRepository, deviceRepository, tunnel, contextMenu);
  }
}
