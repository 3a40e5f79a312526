/*
 * Supplies a PreloadProgram that the DataModule makes from a LocalPlayer and a ProgramLoader.
 * get() takes both from their providers, player first, and delegates to the static helper. The
 * helper calls the module and throws NullPointerException on a null result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram;
import de.talnedex.musicnavigator.domain.interactor.queue.ProgramLoader;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

public final class DataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PreloadProgram> {
  private final DataModule module;

  private final Provider<LocalPlayer> localPlayerProvider;

  /**
   * Asked for the ProgramLoader dependency each time get() runs.
   */
  private final Provider<ProgramLoader> programLoaderProvider;

  public DataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<LocalPlayer> localPlayerProvider,
      Provider<ProgramLoader> programLoaderProvider) {
    this.module = module;
    this.localPlayerProvider = localPlayerProvider;
    this.programLoaderProvider = programLoaderProvider;
  }

  @Override
  public PreloadProgram get() {
    // Resolution order follows the module method's parameters: the player before the loader.
    return providePreloadProgram$MusicNavigator_v1_23_carusoRelease(module, localPlayerProvider.get(), programLoaderProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the module and both providers.
   */
  public static DataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<LocalPlayer> localPlayerProvider,
      Provider<ProgramLoader> programLoaderProvider) {
    return new DataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory(module, localPlayerProvider, programLoaderProvider);
  }

  /**
   * Direct entry point for callers that already hold both instances; the module result must not be
   * null.
   */
  public static PreloadProgram providePreloadProgram$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, LocalPlayer localPlayer, ProgramLoader programLoader) {
    return Preconditions.checkNotNull(instance.providePreloadProgram$MusicNavigator_v1_23_carusoRelease(localPlayer, programLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
