/*
 * Supplies TutorialsSection objects for Dagger. Its only dependency is a StringTranslation
 * provider, which get calls once per request before newInstance builds a new section with it.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class TutorialsSection_Factory implements Factory<TutorialsSection> {
  private final Provider<StringTranslation> translationProvider;

  public TutorialsSection_Factory(Provider<StringTranslation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public TutorialsSection get() {
    return newInstance(translationProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no StringTranslation is fetched until get runs.
   */
  public static TutorialsSection_Factory create(Provider<StringTranslation> translationProvider) {
    return new TutorialsSection_Factory(translationProvider);
  }

  public static TutorialsSection newInstance(StringTranslation translation) {
    return new TutorialsSection(translation);
  }
}
