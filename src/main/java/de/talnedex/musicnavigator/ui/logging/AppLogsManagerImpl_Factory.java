/*
 * Builds an AppLogsManagerImpl for Dagger. Each get call asks the stored provider for a Context
 * and hands it to newInstance, which constructs a new manager, so the factory itself never caches
 * one.
 */
package de.talnedex.musicnavigator.ui.logging;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLogsManagerImpl_Factory implements Factory<AppLogsManagerImpl> {
  private final Provider<Context> contextProvider;

  public AppLogsManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLogsManagerImpl get() {
    // The Context is looked up here, when an instance is requested, not when the factory is
    // created.
    return newInstance(contextProvider.get());
  }

  public static AppLogsManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new AppLogsManagerImpl_Factory(contextProvider);
  }

  public static AppLogsManagerImpl newInstance(Context context) {
    return new AppLogsManagerImpl(context);
  }
}
