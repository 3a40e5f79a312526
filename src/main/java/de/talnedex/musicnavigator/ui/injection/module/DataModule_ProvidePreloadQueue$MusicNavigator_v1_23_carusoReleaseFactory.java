/*
 * Supplies a PreloadQueue by resolving a LocalPlayer from its provider and handing it to the
 * DataModule's provider method, through a static helper that rejects null.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

public final class DataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PreloadQueue> {
  private final DataModule module;

  /**
   * Source of the player handed to the module; it is read again on every get() call.
   */
  private final Provider<LocalPlayer> localPlayerProvider;

  public DataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<LocalPlayer> localPlayerProvider) {
    // Only stores the module and the provider; no dependency is resolved at construction time.
    this.module = module;
    this.localPlayerProvider = localPlayerProvider;
  }

  @Override
  public PreloadQueue get() {
    return providePreloadQueue$MusicNavigator_v1_23_carusoRelease(module, localPlayerProvider.get());
  }

  public static DataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<LocalPlayer> localPlayerProvider) {
    return new DataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory(module, localPlayerProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below rather
   * than returned.
   */
  public static PreloadQueue providePreloadQueue$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, LocalPlayer localPlayer) {
    return Preconditions.checkNotNull(instance.providePreloadQueue$MusicNavigator_v1_23_carusoRelease(localPlayer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
