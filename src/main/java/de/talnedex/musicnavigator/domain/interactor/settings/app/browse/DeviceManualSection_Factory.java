/*
 * Builds a new DeviceManualSection on each get(), handing it the translation value the stored
 * provider returns at that moment.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class DeviceManualSection_Factory implements Factory<DeviceManualSection> {
  private final Provider<StringTranslation> translationProvider;

  public DeviceManualSection_Factory(Provider<StringTranslation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public DeviceManualSection get() {
    return newInstance(translationProvider.get());
  }

  public static DeviceManualSection_Factory create(
      Provider<StringTranslation> translationProvider) {
    return new DeviceManualSection_Factory(translationProvider);
  }

  /**
   * Instance-based path that skips the provider, for callers that already hold a translation
   * object.
   */
  public static DeviceManualSection newInstance(StringTranslation translation) {
    return new DeviceManualSection(translation);
  }
}
