/*
 * Dagger members injector for MusicNavigatorApplication. It holds one Provider per injected field,
 * and injectMembers asks each provider for a value and writes it into the instance. The Android
 * injector goes through DaggerApplication's own injector. The view model, the log setting and the
 * service-active interactor are assigned directly to fields, so those fields must be visible from
 * this package. The static inject methods set one field each.
 */
package de.talnedex.musicnavigator.ui;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting;
import de.talnedex.musicnavigator.presentation.ApplicationViewModel;

import javax.inject.Provider;

public final class MusicNavigatorApplication_MembersInjector implements MembersInjector<MusicNavigatorApplication> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerApplication needs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApplicationViewModel> applicationViewModelProvider;

  private final Provider<LogEnabledSetting> logEnabledProvider;

  private final Provider<GetPlayerServiceActive> isServiceActiveProvider;

  /**
   * Keeps the providers as they are; nothing is requested from them here.
   */
  public MusicNavigatorApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationViewModel> applicationViewModelProvider,
      Provider<LogEnabledSetting> logEnabledProvider,
      Provider<GetPlayerServiceActive> isServiceActiveProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationViewModelProvider = applicationViewModelProvider;
    this.logEnabledProvider = logEnabledProvider;
    this.isServiceActiveProvider = isServiceActiveProvider;
  }

  /**
   * Static factory used in place of the constructor; it too only wraps the providers.
   */
  public static MembersInjector<MusicNavigatorApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationViewModel> applicationViewModelProvider,
      Provider<LogEnabledSetting> logEnabledProvider,
      Provider<GetPlayerServiceActive> isServiceActiveProvider) {
    return new MusicNavigatorApplication_MembersInjector(androidInjectorProvider, applicationViewModelProvider, logEnabledProvider, isServiceActiveProvider);
  }

  /**
   * Runs once per application instance and fills all four fields in a fixed order.
   */
  @Override
  public void injectMembers(MusicNavigatorApplication instance) {
    // The inherited androidInjector is set first, through DaggerApplication's own injector.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get() returns a shared or a new instance depending on how the binding is scoped.
    injectApplicationViewModel(instance, applicationViewModelProvider.get());
    injectLogEnabled(instance, logEnabledProvider.get());
    injectIsServiceActive(instance, isServiceActiveProvider.get());
  }

  public static void injectApplicationViewModel(
      MusicNavigatorApplication instance, ApplicationViewModel applicationViewModel) {
    // A direct field write with no setter, so renaming or hiding the field breaks this line.
    instance.applicationViewModel = applicationViewModel;
  }

  public static void injectLogEnabled(
      MusicNavigatorApplication instance, LogEnabledSetting logEnabled) {
    // Same direct write for the log setting field.
    instance.logEnabled = logEnabled;
  }

  public static void injectIsServiceActive(
      MusicNavigatorApplication instance, GetPlayerServiceActive isServiceActive) {
    // Same direct write for the field that holds the service-active interactor.
    instance.isServiceActive = isServiceActive;
  }
}
