/*
 * Supplies a PlayRepository: get() obtains a DeviceRepository and a PlaybackSourceProvider from
 * their providers and lets the DataModule combine them. It goes through a static helper that fails
 * on a null result. Every call repeats the lookup and the module call, since nothing is stored
 * between calls.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.play.PlaybackSourceProvider;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;

import javax.inject.Provider;

public final class DataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlayRepository> {
  private final DataModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Holds a Provider that wraps the PlaybackSourceProvider dependency, not the dependency itself;
   * its get() is called only inside this factory's get().
   */
  private final Provider<PlaybackSourceProvider> playbackSourceProvider;

  public DataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PlaybackSourceProvider> playbackSourceProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.playbackSourceProvider = playbackSourceProvider;
  }

  @Override
  public PlayRepository get() {
    // The device repository is resolved before the playback source provider, matching the
    // parameter order of the module method.
    return providePlayRepository$MusicNavigator_v1_23_carusoRelease(module, deviceRepositoryProvider.get(), playbackSourceProvider.get());
  }

  public static DataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PlaybackSourceProvider> playbackSourceProvider) {
    return new DataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRepositoryProvider, playbackSourceProvider);
  }

  public static PlayRepository providePlayRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, DeviceRepository deviceRepository,
      PlaybackSourceProvider playbackSourceProvider) {
    // The module's return value is checked before it is returned; a null leads to a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.providePlayRepository$MusicNavigator_v1_23_carusoRelease(deviceRepository, playbackSourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
