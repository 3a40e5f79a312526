/*
 * Creates WifiConnectionManagerImpl objects from an Android Context supplied through a Provider.
 * The factory stores only that provider, and each get() fetches a Context and passes it to
 * newInstance().
 */
package de.talnedex.musicnavigator.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiConnectionManagerImpl_Factory implements Factory<WifiConnectionManagerImpl> {
  private final Provider<Context> contextProvider;

  public WifiConnectionManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiConnectionManagerImpl get() {
    // The provider is asked on each call, so any reuse of the Context depends on its binding.
    return newInstance(contextProvider.get());
  }

  public static WifiConnectionManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new WifiConnectionManagerImpl_Factory(contextProvider);
  }

  public static WifiConnectionManagerImpl newInstance(Context context) {
    return new WifiConnectionManagerImpl(context);
  }
}
