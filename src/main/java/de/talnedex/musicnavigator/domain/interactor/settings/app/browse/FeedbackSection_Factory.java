/*
 * Builds a new FeedbackSection on each get() from the translation provider's current value. create
 * wraps a provider, and newInstance takes an already-resolved translation.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class FeedbackSection_Factory implements Factory<FeedbackSection> {
  private final Provider<StringTranslation> translationProvider;

  public FeedbackSection_Factory(Provider<StringTranslation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public FeedbackSection get() {
    // The provider is asked again on every call, so the factory itself caches nothing.
    return newInstance(translationProvider.get());
  }

  public static FeedbackSection_Factory create(Provider<StringTranslation> translationProvider) {
    return new FeedbackSection_Factory(translationProvider);
  }

  public static FeedbackSection newInstance(StringTranslation translation) {
    return new FeedbackSection(translation);
  }
}
