/*
 * Creates PlatformRepositoryImpl objects from an Android Context supplied by a Provider. The
 * factory keeps only that provider, and each get() fetches a Context and passes it to
 * newInstance().
 */
package de.talnedex.musicnavigator.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformRepositoryImpl_Factory implements Factory<PlatformRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public PlatformRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlatformRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PlatformRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PlatformRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Callers with a Context at hand can use this method directly and skip the provider.
   */
  public static PlatformRepositoryImpl newInstance(Context context) {
    return new PlatformRepositoryImpl(context);
  }
}
