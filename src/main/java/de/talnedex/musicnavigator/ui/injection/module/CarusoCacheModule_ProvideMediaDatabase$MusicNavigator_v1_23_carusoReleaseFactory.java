/*
 * Produces the MediaDatabase that the BrowseCache factory consumes. get fetches the Application
 * from its provider and calls the module's provides method through the static helper, which
 * rejects a null return with NullPointerException. The constructor and create only store
 * references.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.MediaDatabase;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvideMediaDatabase$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<MediaDatabase> {
  private final CarusoCacheModule module;

  private final Provider<Application> applicationProvider;

  public CarusoCacheModule_ProvideMediaDatabase$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaDatabase get() {
    return provideMediaDatabase$MusicNavigator_v1_23_carusoRelease(module, applicationProvider.get());
  }

  public static CarusoCacheModule_ProvideMediaDatabase$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module, Provider<Application> applicationProvider) {
    return new CarusoCacheModule_ProvideMediaDatabase$MusicNavigator_v1_23_carusoReleaseFactory(module, applicationProvider);
  }

  public static MediaDatabase provideMediaDatabase$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, Application application) {
    // Can be called directly with an Application in hand, bypassing the provider lookup.
    return Preconditions.checkNotNull(instance.provideMediaDatabase$MusicNavigator_v1_23_carusoRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
