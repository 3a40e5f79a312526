/*
 * Fills the injectable fields of a PlayFragment: the Android injector, the theme and external app
 * helpers and four controller objects. Several fields are javax Providers of project types whose
 * own names end in Provider, hence the doubled names. injectMembers calls each javax Provider once
 * and stores the object it returns, so the fragment holds those objects, not the javax Providers.
 * The order is fixed: the base fragment's Android injector first, then the fragment's own fields.
 * Each static inject method sets one field and can be called alone.
 */
package de.talnedex.musicnavigator.ui.play;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.ui.ExternalAppUtils;
import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class PlayFragment_MembersInjector implements MembersInjector<PlayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeUtils> themeUtilsProvider;

  private final Provider<ExternalAppUtils> externalAppUtilsProvider;

  /**
   * A javax Provider whose result is itself a PlayQueueControllerProvider; only that result
   * reaches the fragment.
   */
  private final Provider<PlayQueueControllerProvider> playQueueControllerProviderProvider;

  private final Provider<VolumeControllerProvider> volumeControllerProviderProvider;

  private final Provider<PlayControlsControllerProvider> playControlsControllerProviderProvider;

  private final Provider<PlayTimeControllerProvider> playTimeControllerProviderProvider;

  /**
   * Stores all seven providers without calling them.
   */
  public PlayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeUtils> themeUtilsProvider, Provider<ExternalAppUtils> externalAppUtilsProvider,
      Provider<PlayQueueControllerProvider> playQueueControllerProviderProvider,
      Provider<VolumeControllerProvider> volumeControllerProviderProvider,
      Provider<PlayControlsControllerProvider> playControlsControllerProviderProvider,
      Provider<PlayTimeControllerProvider> playTimeControllerProviderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeUtilsProvider = themeUtilsProvider;
    this.externalAppUtilsProvider = externalAppUtilsProvider;
    this.playQueueControllerProviderProvider = playQueueControllerProviderProvider;
    this.volumeControllerProviderProvider = volumeControllerProviderProvider;
    this.playControlsControllerProviderProvider = playControlsControllerProviderProvider;
    this.playTimeControllerProviderProvider = playTimeControllerProviderProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<PlayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeUtils> themeUtilsProvider, Provider<ExternalAppUtils> externalAppUtilsProvider,
      Provider<PlayQueueControllerProvider> playQueueControllerProviderProvider,
      Provider<VolumeControllerProvider> volumeControllerProviderProvider,
      Provider<PlayControlsControllerProvider> playControlsControllerProviderProvider,
      Provider<PlayTimeControllerProvider> playTimeControllerProviderProvider) {
    return new PlayFragment_MembersInjector(androidInjectorProvider, themeUtilsProvider, externalAppUtilsProvider, playQueueControllerProviderProvider, volumeControllerProviderProvider, playControlsControllerProviderProvider, playTimeControllerProviderProvider);
  }

  @Override
  public void injectMembers(PlayFragment instance) {
    // The base fragment's injector is set before any PlayFragment field, through the
    // DaggerFragment injector rather than a method of this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeUtils(instance, themeUtilsProvider.get());
    injectExternalAppUtils(instance, externalAppUtilsProvider.get());
    // Each of the four controller objects is fetched once here; the fragment keeps the object and
    // cannot ask the javax Provider again.
    injectPlayQueueControllerProvider(instance, playQueueControllerProviderProvider.get());
    injectVolumeControllerProvider(instance, volumeControllerProviderProvider.get());
    injectPlayControlsControllerProvider(instance, playControlsControllerProviderProvider.get());
    injectPlayTimeControllerProvider(instance, playTimeControllerProviderProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; no null check is made.
   */
  public static void injectThemeUtils(PlayFragment instance, ThemeUtils themeUtils) {
    instance.themeUtils = themeUtils;
  }

  public static void injectExternalAppUtils(
      PlayFragment instance, ExternalAppUtils externalAppUtils) {
    instance.externalAppUtils = externalAppUtils;
  }

  /**
   * Sets one controller field; the other three have matching methods below.
   */
  public static void injectPlayQueueControllerProvider(
      PlayFragment instance, PlayQueueControllerProvider playQueueControllerProvider) {
    instance.playQueueControllerProvider = playQueueControllerProvider;
  }

  public static void injectVolumeControllerProvider(
      PlayFragment instance, VolumeControllerProvider volumeControllerProvider) {
    instance.volumeControllerProvider = volumeControllerProvider;
  }

  public static void injectPlayControlsControllerProvider(
      PlayFragment instance, PlayControlsControllerProvider playControlsControllerProvider) {
    instance.playControlsControllerProvider = playControlsControllerProvider;
  }

  /**
   * Last field in injectMembers' order.
   */
  public static void injectPlayTimeControllerProvider(
      PlayFragment instance, PlayTimeControllerProvider playTimeControllerProvider) {
    instance.playTimeControllerProvider = playTimeControllerProvider;
  }
}
