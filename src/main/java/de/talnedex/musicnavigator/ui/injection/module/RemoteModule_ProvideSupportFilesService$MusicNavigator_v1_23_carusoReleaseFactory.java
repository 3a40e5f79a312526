/*
 * Supplies a SupportFilesService from RemoteModule's no-argument
 * provideSupportFilesService$MusicNavigator_v1_23_carusoRelease; the module is the only state, and
 * the result is returned after a non-null check.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.remote.ta.SupportFilesService;

public final class RemoteModule_ProvideSupportFilesService$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<SupportFilesService> {
  private final RemoteModule module;

  public RemoteModule_ProvideSupportFilesService$MusicNavigator_v1_23_carusoReleaseFactory(
      RemoteModule module) {
    this.module = module;
  }

  @Override
  public SupportFilesService get() {
    // The call goes straight to the module method, since there are no dependencies to resolve
    // first.
    return provideSupportFilesService$MusicNavigator_v1_23_carusoRelease(module);
  }

  public static RemoteModule_ProvideSupportFilesService$MusicNavigator_v1_23_carusoReleaseFactory create(
      RemoteModule module) {
    return new RemoteModule_ProvideSupportFilesService$MusicNavigator_v1_23_carusoReleaseFactory(module);
  }

  public static SupportFilesService provideSupportFilesService$MusicNavigator_v1_23_carusoRelease(
      RemoteModule instance) {
    return Preconditions.checkNotNull(instance.provideSupportFilesService$MusicNavigator_v1_23_carusoRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
