/*
 * Builds LocaleManagerImpl from an Android Context supplied by a provider. Each get() resolves the
 * context and constructs a new instance through newInstance.
 */
package de.talnedex.musicnavigator.ui.locale;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleManagerImpl_Factory implements Factory<LocaleManagerImpl> {
  private final Provider<Context> contextProvider;

  public LocaleManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LocaleManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new LocaleManagerImpl_Factory(contextProvider);
  }

  /**
   * Passes the context straight to the constructor; callers with a Context in hand can skip the
   * provider.
   */
  public static LocaleManagerImpl newInstance(Context context) {
    return new LocaleManagerImpl(context);
  }
}
