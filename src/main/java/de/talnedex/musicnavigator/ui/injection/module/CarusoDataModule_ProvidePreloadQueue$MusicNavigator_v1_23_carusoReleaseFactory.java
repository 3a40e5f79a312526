/*
 * Supplies a PreloadQueue interactor that the module builds from a LocalPlayer alone. The
 * PreloadProgram factory in this package also draws on a LocalPlayer. The player provider is
 * stored at construction and resolved only inside get, which calls the module again on every
 * request.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

public final class CarusoDataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PreloadQueue> {
  private final CarusoDataModule module;

  private final Provider<LocalPlayer> localPlayerProvider;

  public CarusoDataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<LocalPlayer> localPlayerProvider) {
    this.module = module;
    this.localPlayerProvider = localPlayerProvider;
  }

  @Override
  public PreloadQueue get() {
    // The player is resolved per call and handed unchanged to the module.
    return providePreloadQueue$MusicNavigator_v1_23_carusoRelease(module, localPlayerProvider.get());
  }

  public static CarusoDataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<LocalPlayer> localPlayerProvider) {
    return new CarusoDataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory(module, localPlayerProvider);
  }

  /**
   * Static route for callers already holding a LocalPlayer. It bypasses the provider but keeps the
   * null check.
   */
  public static PreloadQueue providePreloadQueue$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, LocalPlayer localPlayer) {
    // A null PreloadQueue from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreloadQueue$MusicNavigator_v1_23_carusoRelease(localPlayer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
