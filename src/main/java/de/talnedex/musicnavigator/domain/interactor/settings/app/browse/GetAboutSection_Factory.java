/*
 * Builds a new GetAboutSection each time get() runs, passing the translation obtained from the
 * stored provider at that moment.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class GetAboutSection_Factory implements Factory<GetAboutSection> {
  private final Provider<StringTranslation> translationProvider;

  public GetAboutSection_Factory(Provider<StringTranslation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public GetAboutSection get() {
    return newInstance(translationProvider.get());
  }

  public static GetAboutSection_Factory create(Provider<StringTranslation> translationProvider) {
    return new GetAboutSection_Factory(translationProvider);
  }

  /**
   * Used by get(), and usable directly when a translation instance is already at hand.
   */
  public static GetAboutSection newInstance(StringTranslation translation) {
    return new GetAboutSection(translation);
  }
}
