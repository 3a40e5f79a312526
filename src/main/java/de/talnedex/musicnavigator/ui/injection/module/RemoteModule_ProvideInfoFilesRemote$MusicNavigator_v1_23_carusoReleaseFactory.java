/*
 * Builds a SupportFilesRemote from an Android Context and a SupportFilesService by calling
 * RemoteModule's provideInfoFilesRemote$MusicNavigator_v1_23_carusoRelease. get() asks
 * contextProvider first, then supportFilesServiceProvider, and passes both to the module in that
 * order. The static helper rejects a null result with a NullPointerException.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.SupportFilesRemote;
import de.talnedex.musicnavigator.remote.ta.SupportFilesService;

import javax.inject.Provider;

public final class RemoteModule_ProvideInfoFilesRemote$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<SupportFilesRemote> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SupportFilesService> supportFilesServiceProvider;

  public RemoteModule_ProvideInfoFilesRemote$MusicNavigator_v1_23_carusoReleaseFactory(
      RemoteModule module, Provider<Context> contextProvider,
      Provider<SupportFilesService> supportFilesServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.supportFilesServiceProvider = supportFilesServiceProvider;
  }

  @Override
  public SupportFilesRemote get() {
    // Both dependencies are fetched on every call. The service type is the one
    // RemoteModule_ProvideSupportFilesService$MusicNavigator_v1_23_carusoReleaseFactory returns.
    return provideInfoFilesRemote$MusicNavigator_v1_23_carusoRelease(module, contextProvider.get(), supportFilesServiceProvider.get());
  }

  public static RemoteModule_ProvideInfoFilesRemote$MusicNavigator_v1_23_carusoReleaseFactory create(
      RemoteModule module, Provider<Context> contextProvider,
      Provider<SupportFilesService> supportFilesServiceProvider) {
    return new RemoteModule_ProvideInfoFilesRemote$MusicNavigator_v1_23_carusoReleaseFactory(module, contextProvider, supportFilesServiceProvider);
  }

  /**
   * Direct path for already resolved arguments; a null result throws NullPointerException with the
   * fixed message.
   */
  public static SupportFilesRemote provideInfoFilesRemote$MusicNavigator_v1_23_carusoRelease(
      RemoteModule instance, Context context, SupportFilesService supportFilesService) {
    return Preconditions.checkNotNull(instance.provideInfoFilesRemote$MusicNavigator_v1_23_carusoRelease(context, supportFilesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
