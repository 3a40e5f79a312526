/*
 * Fills the two injectable fields of the popup dialog fragment: injectMembers first hands the
 * DaggerAppCompatDialogFragment base its Android injector, then sets externalAppUtils from its
 * provider.
 */
package de.talnedex.musicnavigator.ui.main;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import de.talnedex.musicnavigator.ui.ExternalAppUtils;

import javax.inject.Provider;

public final class SpotifyConnectPopup_MembersInjector implements MembersInjector<SpotifyConnectPopup> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ExternalAppUtils> externalAppUtilsProvider;

  public SpotifyConnectPopup_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ExternalAppUtils> externalAppUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.externalAppUtilsProvider = externalAppUtilsProvider;
  }

  public static MembersInjector<SpotifyConnectPopup> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ExternalAppUtils> externalAppUtilsProvider) {
    return new SpotifyConnectPopup_MembersInjector(androidInjectorProvider, externalAppUtilsProvider);
  }

  /**
   * Each call pulls fresh values from both providers, so injecting the same popup twice replaces
   * both fields; if the first get() throws, externalAppUtils stays unset.
   */
  @Override
  public void injectMembers(SpotifyConnectPopup instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectExternalAppUtils(instance, externalAppUtilsProvider.get());
  }

  /**
   * Static, so this one field can be set without building the injector; writes it directly with no
   * null check.
   */
  public static void injectExternalAppUtils(
      SpotifyConnectPopup instance, ExternalAppUtils externalAppUtils) {
    instance.externalAppUtils = externalAppUtils;
  }
}
