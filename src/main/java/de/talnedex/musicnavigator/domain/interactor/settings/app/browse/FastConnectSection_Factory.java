/*
 * Supplies FastConnectSection instances to dependency injection. The three providers are held in
 * constructor order; get() asks each one once per call, in the order translation, setting,
 * description, and passes the results to newInstance, which calls the constructor directly. create
 * only wraps the providers in a new factory.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

/**
 * Each get() creates a new FastConnectSection with new setting and description rows from their providers.
 */
public final class FastConnectSection_Factory implements Factory<FastConnectSection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<FastConnectSetting> fastConnectSettingProvider;

  private final Provider<FastConnectDescription> fastConnectDescriptionProvider;

  public FastConnectSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<FastConnectSetting> fastConnectSettingProvider,
      Provider<FastConnectDescription> fastConnectDescriptionProvider) {
    this.translationProvider = translationProvider;
    this.fastConnectSettingProvider = fastConnectSettingProvider;
    this.fastConnectDescriptionProvider = fastConnectDescriptionProvider;
  }

  @Override
  public FastConnectSection get() {
    // Providers are called in argument order, so any provider that builds its object on demand
    // does so here, once for each get().
    return newInstance(translationProvider.get(), fastConnectSettingProvider.get(), fastConnectDescriptionProvider.get());
  }

  public static FastConnectSection_Factory create(Provider<StringTranslation> translationProvider,
      Provider<FastConnectSetting> fastConnectSettingProvider,
      Provider<FastConnectDescription> fastConnectDescriptionProvider) {
    return new FastConnectSection_Factory(translationProvider, fastConnectSettingProvider, fastConnectDescriptionProvider);
  }

  /**
   * Builds a section from dependencies the caller already holds, with no provider involved.
   */
  public static FastConnectSection newInstance(StringTranslation translation,
      FastConnectSetting fastConnectSetting,
      FastConnectDescription fastConnectDescription) {
    return new FastConnectSection(translation, fastConnectSetting, fastConnectDescription);
  }
}
