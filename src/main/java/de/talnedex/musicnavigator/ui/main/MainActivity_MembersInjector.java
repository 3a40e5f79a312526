/*
 * Fills the injectable fields of a MainActivity: the Android injector of the
 * DaggerAppCompatActivity base, six view model factory fields and the UI navigator. injectMembers
 * pulls one value from each of the eight providers in the order they are stored and writes it to
 * the matching field through the static inject methods, which can also set a single field on their
 * own.
 */
package de.talnedex.musicnavigator.ui.main;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModelFactory;
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory;
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModelFactory;
import de.talnedex.musicnavigator.presentation.play.PlayViewModelFactory;
import de.talnedex.musicnavigator.presentation.play.PlayVolumeViewModelFactory;
import de.talnedex.musicnavigator.presentation.settings.MainSettingsViewModelFactory;
import de.talnedex.musicnavigator.ui.UINavigator;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each field holds a provider, not a value; get() runs once per injection, so the binding's
   * scope decides whether activities share instances.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainActivityViewModelFactory> mainViewModelFactoryProvider;

  private final Provider<ContextMenuViewModelFactory> contextMenuViewModelFactoryProvider;

  private final Provider<MainSettingsViewModelFactory> mainSettingsViewModelFactoryProvider;

  private final Provider<PlayViewModelFactory> playViewModelFactoryProvider;

  private final Provider<PlayQueueViewModelFactory> playQueueViewModelFactoryProvider;

  private final Provider<PlayVolumeViewModelFactory> playVolumeViewModelFactoryProvider;

  /**
   * The navigator comes through the same provider mechanism as the factories, so its lifetime is
   * set by its binding's scope, not by this class.
   */
  private final Provider<UINavigator> uiNavigatorProvider;

  /**
   * Each provider is stored as given and is not called until injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivityViewModelFactory> mainViewModelFactoryProvider,
      Provider<ContextMenuViewModelFactory> contextMenuViewModelFactoryProvider,
      Provider<MainSettingsViewModelFactory> mainSettingsViewModelFactoryProvider,
      Provider<PlayViewModelFactory> playViewModelFactoryProvider,
      Provider<PlayQueueViewModelFactory> playQueueViewModelFactoryProvider,
      Provider<PlayVolumeViewModelFactory> playVolumeViewModelFactoryProvider,
      Provider<UINavigator> uiNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.contextMenuViewModelFactoryProvider = contextMenuViewModelFactoryProvider;
    this.mainSettingsViewModelFactoryProvider = mainSettingsViewModelFactoryProvider;
    this.playViewModelFactoryProvider = playViewModelFactoryProvider;
    this.playQueueViewModelFactoryProvider = playQueueViewModelFactoryProvider;
    this.playVolumeViewModelFactoryProvider = playVolumeViewModelFactoryProvider;
    this.uiNavigatorProvider = uiNavigatorProvider;
  }

  /**
   * Same as calling the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainActivityViewModelFactory> mainViewModelFactoryProvider,
      Provider<ContextMenuViewModelFactory> contextMenuViewModelFactoryProvider,
      Provider<MainSettingsViewModelFactory> mainSettingsViewModelFactoryProvider,
      Provider<PlayViewModelFactory> playViewModelFactoryProvider,
      Provider<PlayQueueViewModelFactory> playQueueViewModelFactoryProvider,
      Provider<PlayVolumeViewModelFactory> playVolumeViewModelFactoryProvider,
      Provider<UINavigator> uiNavigatorProvider) {
    // Arguments are forwarded positionally and match the constructor's parameters one for one.
    return new MainActivity_MembersInjector(androidInjectorProvider, mainViewModelFactoryProvider, contextMenuViewModelFactoryProvider, mainSettingsViewModelFactoryProvider, playViewModelFactoryProvider, playQueueViewModelFactoryProvider, playVolumeViewModelFactoryProvider, uiNavigatorProvider);
  }

  /**
   * Runs on an already constructed activity; calling it again overwrites every field with fresh
   * get() results.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class field is set first, then this class's fields; each get() runs just before its
    // write, so a provider that throws leaves every field after it unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The six view model factories follow, one get() each, in the order the fields are declared
    // above.
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    injectContextMenuViewModelFactory(instance, contextMenuViewModelFactoryProvider.get());
    injectMainSettingsViewModelFactory(instance, mainSettingsViewModelFactoryProvider.get());
    injectPlayViewModelFactory(instance, playViewModelFactoryProvider.get());
    injectPlayQueueViewModelFactory(instance, playQueueViewModelFactoryProvider.get());
    injectPlayVolumeViewModelFactory(instance, playVolumeViewModelFactoryProvider.get());
    injectUiNavigator(instance, uiNavigatorProvider.get());
  }

  /**
   * Each static inject method writes one field without a null check, so a null argument is stored
   * as is.
   */
  public static void injectMainViewModelFactory(
      MainActivity instance, MainActivityViewModelFactory mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  public static void injectContextMenuViewModelFactory(
      MainActivity instance, ContextMenuViewModelFactory contextMenuViewModelFactory) {
    instance.contextMenuViewModelFactory = contextMenuViewModelFactory;
  }

  public static void injectMainSettingsViewModelFactory(
      MainActivity instance, MainSettingsViewModelFactory mainSettingsViewModelFactory) {
    instance.mainSettingsViewModelFactory = mainSettingsViewModelFactory;
  }

  public static void injectPlayViewModelFactory(
      MainActivity instance, PlayViewModelFactory playViewModelFactory) {
    instance.playViewModelFactory = playViewModelFactory;
  }

  public static void injectPlayQueueViewModelFactory(
      MainActivity instance, PlayQueueViewModelFactory playQueueViewModelFactory) {
    instance.playQueueViewModelFactory = playQueueViewModelFactory;
  }

  public static void injectPlayVolumeViewModelFactory(
      MainActivity instance, PlayVolumeViewModelFactory playVolumeViewModelFactory) {
    instance.playVolumeViewModelFactory = playVolumeViewModelFactory;
  }

  /**
   * The navigator field, like the factory fields, must stay visible to this package for the direct
   * write to compile.
   */
  public static void injectUiNavigator(MainActivity instance, UINavigator uiNavigator) {
    instance.uiNavigator = uiNavigator;
  }
}
