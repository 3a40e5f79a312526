/*
 * Creates StringTranslationImpl objects from an Android Context supplied by a Provider. The
 * factory holds only that provider, and each get() fetches a Context and hands it to
 * newInstance().
 */
package de.talnedex.musicnavigator.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringTranslationImpl_Factory implements Factory<StringTranslationImpl> {
  private final Provider<Context> contextProvider;

  public StringTranslationImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringTranslationImpl get() {
    return newInstance(contextProvider.get());
  }

  public static StringTranslationImpl_Factory create(Provider<Context> contextProvider) {
    return new StringTranslationImpl_Factory(contextProvider);
  }

  /**
   * This static path builds the object without any provider, given a Context directly.
   */
  public static StringTranslationImpl newInstance(Context context) {
    return new StringTranslationImpl(context);
  }
}
