/*
 * Supplies the PlatformRepository binding: get() hands ApplicationModule's
 * providePlatformRepository$MusicNavigator_v1_23_carusoRelease the current Context from
 * contextProvider and returns its non-null result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.repository.PlatformRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlatformRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlatformRepository> {
  private final ApplicationModule module;

  /**
   * Queried afresh on every get(), never in the constructor.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePlatformRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlatformRepository get() {
    // A new module call per get(); this class holds no repository.
    return providePlatformRepository$MusicNavigator_v1_23_carusoRelease(module, contextProvider.get());
  }

  /**
   * Static factory that pairs the module with the context provider; each call builds a new
   * factory.
   */
  public static ApplicationModule_ProvidePlatformRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePlatformRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, contextProvider);
  }

  /**
   * Usable with an existing Context; if the module returns null, checkNotNull throws
   * NullPointerException with the quoted message.
   */
  public static PlatformRepository providePlatformRepository$MusicNavigator_v1_23_carusoRelease(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePlatformRepository$MusicNavigator_v1_23_carusoRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
