/*
 * Builds the DeviceBrowseSource from a DeviceRepository, a MicrocontrollerTunnel, a
 * SourceRepository, a StringTranslation and a DeviceBrowseContextMenu, all handed to the
 * DataModule's provide method. The DeviceRepository input is the product of the DeviceRepository
 * factory in this package. The DeviceBrowseSource this factory yields is in turn one of the five
 * inputs of the BrowseSourceProvider factory. The constructor and create only store references.
 * The work happens in get, which resolves the five providers, and in the static provide method,
 * which calls the module and rejects null.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseContextMenu;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class DataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceBrowseSource> {
  private final DataModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * The same tunnel type is also requested by the DeviceRepository and DeviceSettingsRepository
   * factories; whether they see one shared instance depends on the provider bound here.
   */
  private final Provider<MicrocontrollerTunnel> tunnelProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<StringTranslation> translationProvider;

  private final Provider<DeviceBrowseContextMenu> deviceBrowseContextMenuProvider;

  public DataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MicrocontrollerTunnel> tunnelProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<StringTranslation> translationProvider,
      Provider<DeviceBrowseContextMenu> deviceBrowseContextMenuProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.tunnelProvider = tunnelProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.translationProvider = translationProvider;
    this.deviceBrowseContextMenuProvider = deviceBrowseContextMenuProvider;
  }

  @Override
  public DeviceBrowseSource get() {
    return provideDeviceBrowseSource$MusicNavigator_v1_23_carusoRelease(module, deviceRepositoryProvider.get(), tunnelProvider.get(), sourceRepositoryProvider.get(), translationProvider.get(), deviceBrowseContextMenuProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved here.
   */
  public static DataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MicrocontrollerTunnel> tunnelProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<StringTranslation> translationProvider,
      Provider<DeviceBrowseContextMenu> deviceBrowseContextMenuProvider) {
    return new DataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRepositoryProvider, tunnelProvider, sourceRepositoryProvider, translationProvider, deviceBrowseContextMenuProvider);
  }

  /**
   * The argument order must line up with the module method's parameters, which here all have
   * different types. A null from the module becomes a NullPointerException carrying the message
   * below.
   */
  public static DeviceBrowseSource provideDeviceBrowseSource$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, DeviceRepository deviceRepository, MicrocontrollerTunnel tunnel,
      SourceRepository sourceRepository, StringTranslation translation,
      DeviceBrowseContextMenu deviceBrowseContextMenu) {
    return Preconditions.checkNotNull(instance.provideDeviceBrowseSource$MusicNavigator_v1_23_carusoRelease(deviceRepository, tunnel, sourceRepository, translation, deviceBrowseContextMenu), "Cannot return null from a non-@Nullable @Provides method");
  }
}
