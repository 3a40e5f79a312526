/*
 * Produces an Airable from an AirableService and an Android Context by delegating to
 * RemoteModule's provideAirable$MusicNavigator_v1_23_carusoRelease. The providers are stored at
 * construction and queried only in get(), with airableServiceProvider asked before
 * contextProvider. The static helper turns a null module result into a NullPointerException that
 * carries the fixed message.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.Airable;
import de.talnedex.musicnavigator.remote.airable.AirableService;

import javax.inject.Provider;

public final class RemoteModule_ProvideAirable$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<Airable> {
  private final RemoteModule module;

  private final Provider<AirableService> airableServiceProvider;

  /**
   * Which Context this provider yields is decided by whoever builds the factory; get() passes it
   * on unchanged.
   */
  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideAirable$MusicNavigator_v1_23_carusoReleaseFactory(
      RemoteModule module,
      Provider<AirableService> airableServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.airableServiceProvider = airableServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Airable get() {
    return provideAirable$MusicNavigator_v1_23_carusoRelease(module, airableServiceProvider.get(), contextProvider.get());
  }

  public static RemoteModule_ProvideAirable$MusicNavigator_v1_23_carusoReleaseFactory create(
      RemoteModule module,
      Provider<AirableService> airableServiceProvider,
      Provider<Context> contextProvider) {
    return new RemoteModule_ProvideAirable$MusicNavigator_v1_23_carusoReleaseFactory(module, airableServiceProvider, contextProvider);
  }

  /**
   * Direct path for callers that already hold both arguments, with the same null check on the
   * result.
   */
  public static Airable provideAirable$MusicNavigator_v1_23_carusoRelease(RemoteModule instance,
      AirableService airableService, Context context) {
    return Preconditions.checkNotNull(instance.provideAirable$MusicNavigator_v1_23_carusoRelease(airableService, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
