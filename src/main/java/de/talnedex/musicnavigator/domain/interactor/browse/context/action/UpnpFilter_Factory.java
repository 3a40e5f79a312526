/*
 * Supplies UpnpFilter objects to Dagger from a single StringTranslation Provider, which is
 * resolved again on each get() call.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class UpnpFilter_Factory implements Factory<UpnpFilter> {
  private final Provider<StringTranslation> translationProvider;

  public UpnpFilter_Factory(Provider<StringTranslation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public UpnpFilter get() {
    return newInstance(translationProvider.get());
  }

  public static UpnpFilter_Factory create(Provider<StringTranslation> translationProvider) {
    return new UpnpFilter_Factory(translationProvider);
  }

  /**
   * Wraps the UpnpFilter constructor so callers that already hold a translation can build one
   * without a Provider.
   */
  public static UpnpFilter newInstance(StringTranslation translation) {
    return new UpnpFilter(translation);
  }
}
