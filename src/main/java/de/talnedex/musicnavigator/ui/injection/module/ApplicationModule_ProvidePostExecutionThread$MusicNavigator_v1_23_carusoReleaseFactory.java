/*
 * Binds PostExecutionThread to what ApplicationModule makes from a UiThread. get() takes a
 * UiThread from uiThreadProvider and passes it to the module's provide method.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.ui.UiThread;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThread$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  /**
   * Read once per get(), so whether the UiThread is fresh or shared depends on what the provider
   * returns.
   */
  private final Provider<UiThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThread$MusicNavigator_v1_23_carusoReleaseFactory(
      ApplicationModule module, Provider<UiThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    return providePostExecutionThread$MusicNavigator_v1_23_carusoRelease(module, uiThreadProvider.get());
  }

  public static ApplicationModule_ProvidePostExecutionThread$MusicNavigator_v1_23_carusoReleaseFactory create(
      ApplicationModule module, Provider<UiThread> uiThreadProvider) {
    // Each call yields a new factory for the given module and provider.
    return new ApplicationModule_ProvidePostExecutionThread$MusicNavigator_v1_23_carusoReleaseFactory(module, uiThreadProvider);
  }

  /**
   * A null from the module throws NullPointerException with the quoted message, so the binding
   * never yields null.
   */
  public static PostExecutionThread providePostExecutionThread$MusicNavigator_v1_23_carusoRelease(
      ApplicationModule instance, UiThread uiThread) {
    return Preconditions.checkNotNull(instance.providePostExecutionThread$MusicNavigator_v1_23_carusoRelease(uiThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
