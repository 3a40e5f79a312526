/*
 * Supplies a LogsRepository that the DataModule assembles from a DeviceLogsManager, an
 * AppLogsManager and an ArchiveManager. get() pulls each of the three from its provider in that
 * order and passes them, with the held module, to the static helper. The helper calls the module
 * and turns a null result into a NullPointerException. The factory keeps no result of its own, so
 * repeated get() calls build again unless the providers or an outer scope reuse objects.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager;
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager;
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager;
import de.talnedex.musicnavigator.domain.repository.LogsRepository;

import javax.inject.Provider;

public final class DataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<LogsRepository> {
  private final DataModule module;

  private final Provider<DeviceLogsManager> deviceLogsManagerProvider;

  private final Provider<AppLogsManager> appLogsManagerProvider;

  private final Provider<ArchiveManager> archiveManagerProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public DataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<DeviceLogsManager> deviceLogsManagerProvider,
      Provider<AppLogsManager> appLogsManagerProvider,
      Provider<ArchiveManager> archiveManagerProvider) {
    this.module = module;
    this.deviceLogsManagerProvider = deviceLogsManagerProvider;
    this.appLogsManagerProvider = appLogsManagerProvider;
    this.archiveManagerProvider = archiveManagerProvider;
  }

  @Override
  public LogsRepository get() {
    return provideLogsRepository$MusicNavigator_v1_23_carusoRelease(module, deviceLogsManagerProvider.get(), appLogsManagerProvider.get(), archiveManagerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static DataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<DeviceLogsManager> deviceLogsManagerProvider,
      Provider<AppLogsManager> appLogsManagerProvider,
      Provider<ArchiveManager> archiveManagerProvider) {
    return new DataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceLogsManagerProvider, appLogsManagerProvider, archiveManagerProvider);
  }

  /**
   * Lets a caller build the repository from ready instances without the provider wrappers, under
   * the same non-null rule as get().
   */
  public static LogsRepository provideLogsRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, DeviceLogsManager deviceLogsManager, AppLogsManager appLogsManager,
      ArchiveManager archiveManager) {
    return Preconditions.checkNotNull(instance.provideLogsRepository$MusicNavigator_v1_23_carusoRelease(deviceLogsManager, appLogsManager, archiveManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
