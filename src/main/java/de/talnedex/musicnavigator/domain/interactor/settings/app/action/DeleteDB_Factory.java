/*
 * Builds DeleteDB objects for the dependency graph from seven providers: translation plus the
 * device, source, browse, playlist, app-settings and device-settings repositories. The constructor
 * and create only store the providers, and nothing is resolved until get() runs. get() asks each
 * provider for a value in parameter order and hands the values to newInstance, which calls the
 * DeleteDB constructor. Every get() therefore makes a new DeleteDB; whether its repositories are
 * shared depends on the providers passed in.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class DeleteDB_Factory implements Factory<DeleteDB> {
  /**
   * Providers are kept instead of values, so each dependency is looked up when get() runs and not
   * when the factory is built.
   */
  private final Provider<StringTranslation> translationProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<BrowseRepository> browseRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider;

  /**
   * Stores the providers without null checks, so a null provider only shows up as a
   * NullPointerException at the first get().
   */
  public DeleteDB_Factory(Provider<StringTranslation> translationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<BrowseRepository> browseRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.browseRepositoryProvider = browseRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.deviceSettingsRepositoryProvider = deviceSettingsRepositoryProvider;
  }

  @Override
  public DeleteDB get() {
    // Java evaluates the arguments left to right, so the providers are called in the order listed.
    // If one throws, the later ones are not called and no DeleteDB is created. All seven parameter
    // types differ, so a mismatched order fails to compile instead of swapping values.
    return newInstance(translationProvider.get(), deviceRepositoryProvider.get(), sourceRepositoryProvider.get(), browseRepositoryProvider.get(), playlistRepositoryProvider.get(), appSettingsRepositoryProvider.get(), deviceSettingsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor for wiring code, taking the same seven providers in the
   * same order.
   */
  public static DeleteDB_Factory create(Provider<StringTranslation> translationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<BrowseRepository> browseRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider) {
    return new DeleteDB_Factory(translationProvider, deviceRepositoryProvider, sourceRepositoryProvider, browseRepositoryProvider, playlistRepositoryProvider, appSettingsRepositoryProvider, deviceSettingsRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependency instances build a DeleteDB without providers.
   * get() delegates here, so both paths share one constructor call.
   */
  public static DeleteDB newInstance(StringTranslation translation,
      DeviceRepository deviceRepository, SourceRepository sourceRepository,
      BrowseRepository browseRepository, PlaylistRepository playlistRepository,
      AppSettingsRepository appSettingsRepository,
      DeviceSettingsRepository deviceSettingsRepository) {
    return new DeleteDB(translation, deviceRepository, sourceRepository, browseRepository, playlistRepository, appSettingsRepository, deviceSettingsRepository);
  }
}
