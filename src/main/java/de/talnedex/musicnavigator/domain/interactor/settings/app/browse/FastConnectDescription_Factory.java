/*
 * Builds FastConnectDescription objects for dependency injection: get() pulls a StringTranslation
 * from the held provider and hands it to the constructor through newInstance, while create and the
 * public constructor only capture that provider.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

/**
 * Factory with a single dependency. Each get() creates a new FastConnectDescription.
 */
public final class FastConnectDescription_Factory implements Factory<FastConnectDescription> {
  private final Provider<StringTranslation> translationProvider;

  public FastConnectDescription_Factory(Provider<StringTranslation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public FastConnectDescription get() {
    // The provider is asked on every call, so descriptions share one translation only if the
    // provider hands out one instance.
    return newInstance(translationProvider.get());
  }

  public static FastConnectDescription_Factory create(Provider<StringTranslation> translationProvider) {
    return new FastConnectDescription_Factory(translationProvider);
  }

  public static FastConnectDescription newInstance(StringTranslation translation) {
    return new FastConnectDescription(translation);
  }
}
