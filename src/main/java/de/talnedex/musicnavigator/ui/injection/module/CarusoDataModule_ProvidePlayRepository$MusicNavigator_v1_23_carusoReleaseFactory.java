/*
 * Provides a PlayRepository that the module builds from a DeviceRepository and a
 * PlaybackSourceProvider. The module also has a provide method for PlaybackSourceProvider, whose
 * factory sits in this package and itself needs a PlaybackSourceFactory. Playback objects can
 * therefore depend on one another in layers. The providers are stored at construction and are only
 * resolved when get is called.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.play.PlaybackSourceProvider;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlayRepository> {
  private final CarusoDataModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PlaybackSourceProvider> playbackSourceProvider;

  public CarusoDataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PlaybackSourceProvider> playbackSourceProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.playbackSourceProvider = playbackSourceProvider;
  }

  @Override
  public PlayRepository get() {
    // Each call resolves the device repository first, then the playback source provider, and
    // forwards both unchanged. No instance is kept between calls.
    return providePlayRepository$MusicNavigator_v1_23_carusoRelease(module, deviceRepositoryProvider.get(), playbackSourceProvider.get());
  }

  public static CarusoDataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PlaybackSourceProvider> playbackSourceProvider) {
    return new CarusoDataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRepositoryProvider, playbackSourceProvider);
  }

  public static PlayRepository providePlayRepository$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, DeviceRepository deviceRepository,
      PlaybackSourceProvider playbackSourceProvider) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlayRepository$MusicNavigator_v1_23_carusoRelease(deviceRepository, playbackSourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
