/*
 * Assembles a LogsRepository from three parts, a DeviceLogsManager, an AppLogsManager and an
 * ArchiveManager, each pulled from its own provider. Construction and create only keep references
 * to the providers. get resolves the three providers and hands their results to the module's
 * provide method, which does the actual building. Nothing is kept between calls, so repeated get
 * calls repeat the whole resolution of all three managers.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager;
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager;
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager;
import de.talnedex.musicnavigator.domain.repository.LogsRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<LogsRepository> {
  private final CarusoDataModule module;

  private final Provider<DeviceLogsManager> deviceLogsManagerProvider;

  private final Provider<AppLogsManager> appLogsManagerProvider;

  private final Provider<ArchiveManager> archiveManagerProvider;

  public CarusoDataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<DeviceLogsManager> deviceLogsManagerProvider,
      Provider<AppLogsManager> appLogsManagerProvider,
      Provider<ArchiveManager> archiveManagerProvider) {
    this.module = module;
    this.deviceLogsManagerProvider = deviceLogsManagerProvider;
    this.appLogsManagerProvider = appLogsManagerProvider;
    this.archiveManagerProvider = archiveManagerProvider;
  }

  @Override
  public LogsRepository get() {
    // Arguments are evaluated left to right, so the device logs manager is obtained first, then
    // the app logs manager, then the archive manager. If building an earlier one throws, the later
    // ones are never requested.
    return provideLogsRepository$MusicNavigator_v1_23_carusoRelease(module, deviceLogsManagerProvider.get(), appLogsManagerProvider.get(), archiveManagerProvider.get());
  }

  public static CarusoDataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<DeviceLogsManager> deviceLogsManagerProvider,
      Provider<AppLogsManager> appLogsManagerProvider,
      Provider<ArchiveManager> archiveManagerProvider) {
    return new CarusoDataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceLogsManagerProvider, appLogsManagerProvider, archiveManagerProvider);
  }

  /**
   * Static route for callers that already hold the three managers. It takes them in the same order
   * as the module method.
   */
  public static LogsRepository provideLogsRepository$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, DeviceLogsManager deviceLogsManager,
      AppLogsManager appLogsManager, ArchiveManager archiveManager) {
    // A null result is rejected here with a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideLogsRepository$MusicNavigator_v1_23_carusoRelease(deviceLogsManager, appLogsManager, archiveManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
