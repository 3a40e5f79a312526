/*
 * Builds a new SendLogs on each get(), passing it the translation value fetched from the stored
 * provider at that moment. create offers a provider-based way to do the same, and newInstance an
 * instance-based one.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class SendLogs_Factory implements Factory<SendLogs> {
  private final Provider<StringTranslation> translationProvider;

  public SendLogs_Factory(Provider<StringTranslation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public SendLogs get() {
    return newInstance(translationProvider.get());
  }

  public static SendLogs_Factory create(Provider<StringTranslation> translationProvider) {
    return new SendLogs_Factory(translationProvider);
  }

  public static SendLogs newInstance(StringTranslation translation) {
    return new SendLogs(translation);
  }
}
