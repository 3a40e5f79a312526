/*
 * Creates CarusoAudioSettingsBrowse objects for Dagger from five dependencies: a settings section,
 * a row-listing interactor, a single-row browse interactor, a DeviceSettingsRepository and a
 * CarusoMicrocontrollerTunnel. Each is kept behind its own Provider and resolved only when get()
 * is called, then passed through newInstance to the constructor.
 */
package de.talnedex.musicnavigator.data.settings;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.BrowseCarusoAudioRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSettingsSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.GetCarusoAudioSettingsRows;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;

import javax.inject.Provider;

/**
 * Holds no state beyond the five final providers, all assigned once by the constructor.
 */
public final class CarusoAudioSettingsBrowse_Factory implements Factory<CarusoAudioSettingsBrowse> {
  private final Provider<CarusoAudioSettingsSection> sectionProvider;

  private final Provider<GetCarusoAudioSettingsRows> rowsProvider;

  private final Provider<BrowseCarusoAudioRow> rowProvider;

  private final Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider;

  private final Provider<CarusoMicrocontrollerTunnel> tunnelProvider;

  /**
   * The providers are stored without checks, so a null one fails only later, with a
   * NullPointerException when get() calls it.
   */
  public CarusoAudioSettingsBrowse_Factory(Provider<CarusoAudioSettingsSection> sectionProvider,
      Provider<GetCarusoAudioSettingsRows> rowsProvider,
      Provider<BrowseCarusoAudioRow> rowProvider,
      Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider,
      Provider<CarusoMicrocontrollerTunnel> tunnelProvider) {
    this.sectionProvider = sectionProvider;
    this.rowsProvider = rowsProvider;
    this.rowProvider = rowProvider;
    this.deviceSettingsRepositoryProvider = deviceSettingsRepositoryProvider;
    this.tunnelProvider = tunnelProvider;
  }

  @Override
  public CarusoAudioSettingsBrowse get() {
    // Java evaluates these arguments left to right, so the providers run in the order section,
    // rows, row, repository, tunnel. If an early one throws, the later ones do not run.
    return newInstance(sectionProvider.get(), rowsProvider.get(), rowProvider.get(), deviceSettingsRepositoryProvider.get(), tunnelProvider.get());
  }

  public static CarusoAudioSettingsBrowse_Factory create(
      Provider<CarusoAudioSettingsSection> sectionProvider,
      Provider<GetCarusoAudioSettingsRows> rowsProvider, Provider<BrowseCarusoAudioRow> rowProvider,
      Provider<DeviceSettingsRepository> deviceSettingsRepositoryProvider,
      Provider<CarusoMicrocontrollerTunnel> tunnelProvider) {
    return new CarusoAudioSettingsBrowse_Factory(sectionProvider, rowsProvider, rowProvider, deviceSettingsRepositoryProvider, tunnelProvider);
  }

  /**
   * The parameter order must match the CarusoAudioSettingsBrowse constructor, and get() relies on
   * that order.
   */
  public static CarusoAudioSettingsBrowse newInstance(CarusoAudioSettingsSection section,
      GetCarusoAudioSettingsRows rows, BrowseCarusoAudioRow row,
      DeviceSettingsRepository deviceSettingsRepository, CarusoMicrocontrollerTunnel tunnel) {
    return new CarusoAudioSettingsBrowse(section, rows, row, deviceSettingsRepository, tunnel);
  }
}
