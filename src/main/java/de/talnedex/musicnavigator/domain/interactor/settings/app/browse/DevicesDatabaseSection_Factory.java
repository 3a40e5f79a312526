/*
 * Builds DevicesDatabaseSection from translation, device repository and source repository
 * providers. Each provider is called inside get() in that order, and each call returns a new
 * section. The same section type is also an input to InvokeAppSettingAction and BrowseAppRow, so
 * each of those factories triggers one build here when its provider is backed by this factory.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class DevicesDatabaseSection_Factory implements Factory<DevicesDatabaseSection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  public DevicesDatabaseSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
  }

  @Override
  public DevicesDatabaseSection get() {
    // The three arguments are evaluated left to right. A provider that throws stops the build
    // before the later providers run.
    return newInstance(translationProvider.get(), deviceRepositoryProvider.get(), sourceRepositoryProvider.get());
  }

  public static DevicesDatabaseSection_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    return new DevicesDatabaseSection_Factory(translationProvider, deviceRepositoryProvider, sourceRepositoryProvider);
  }

  public static DevicesDatabaseSection newInstance(StringTranslation translation,
      DeviceRepository deviceRepository, SourceRepository sourceRepository) {
    return new DevicesDatabaseSection(translation, deviceRepository, sourceRepository);
  }
}
