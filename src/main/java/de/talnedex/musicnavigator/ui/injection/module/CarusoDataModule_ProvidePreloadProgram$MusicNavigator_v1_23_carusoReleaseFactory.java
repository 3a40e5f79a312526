/*
 * Supplies a PreloadProgram interactor that the module builds from a LocalPlayer and a
 * ProgramLoader. Both come through providers that are stored at construction and untouched until
 * get is called. get resolves the LocalPlayer first and the ProgramLoader second, then lets the
 * module combine them. No instance is cached here, so each request runs the resolution and the
 * module method again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram;
import de.talnedex.musicnavigator.domain.interactor.queue.ProgramLoader;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

public final class CarusoDataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PreloadProgram> {
  private final CarusoDataModule module;

  private final Provider<LocalPlayer> localPlayerProvider;

  private final Provider<ProgramLoader> programLoaderProvider;

  public CarusoDataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<LocalPlayer> localPlayerProvider,
      Provider<ProgramLoader> programLoaderProvider) {
    this.module = module;
    this.localPlayerProvider = localPlayerProvider;
    this.programLoaderProvider = programLoaderProvider;
  }

  @Override
  public PreloadProgram get() {
    // Left-to-right evaluation means the local player is resolved before the program loader. If
    // creating the player throws, the loader is never requested.
    return providePreloadProgram$MusicNavigator_v1_23_carusoRelease(module, localPlayerProvider.get(), programLoaderProvider.get());
  }

  public static CarusoDataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<LocalPlayer> localPlayerProvider,
      Provider<ProgramLoader> programLoaderProvider) {
    return new CarusoDataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory(module, localPlayerProvider, programLoaderProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, taken in the module method's
   * order.
   */
  public static PreloadProgram providePreloadProgram$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, LocalPlayer localPlayer, ProgramLoader programLoader) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreloadProgram$MusicNavigator_v1_23_carusoRelease(localPlayer, programLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
