/*
 * Produces GetEnterNameMessage objects for Dagger. get() reads one StringTranslation from the
 * stored provider and hands it to newInstance, which calls the constructor, so every get() returns
 * a new message object.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.message;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class GetEnterNameMessage_Factory implements Factory<GetEnterNameMessage> {
  private final Provider<StringTranslation> stringTranslationProvider;

  public GetEnterNameMessage_Factory(Provider<StringTranslation> stringTranslationProvider) {
    this.stringTranslationProvider = stringTranslationProvider;
  }

  @Override
  public GetEnterNameMessage get() {
    return newInstance(stringTranslationProvider.get());
  }

  public static GetEnterNameMessage_Factory create(
      Provider<StringTranslation> stringTranslationProvider) {
    return new GetEnterNameMessage_Factory(stringTranslationProvider);
  }

  /**
   * Builds the message directly from an existing StringTranslation without going through a
   * provider.
   */
  public static GetEnterNameMessage newInstance(StringTranslation stringTranslation) {
    return new GetEnterNameMessage(stringTranslation);
  }
}
