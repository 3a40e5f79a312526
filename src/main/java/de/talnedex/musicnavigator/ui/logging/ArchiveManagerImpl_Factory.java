/*
 * Supplies ArchiveManagerImpl objects to Dagger. get asks the Context provider for a Context and
 * passes it to newInstance, which builds a fresh manager on every call.
 */
package de.talnedex.musicnavigator.ui.logging;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveManagerImpl_Factory implements Factory<ArchiveManagerImpl> {
  private final Provider<Context> contextProvider;

  public ArchiveManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArchiveManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ArchiveManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new ArchiveManagerImpl_Factory(contextProvider);
  }

  /**
   * Being static, this lets a caller that already holds a Context build the manager without any
   * provider.
   */
  public static ArchiveManagerImpl newInstance(Context context) {
    return new ArchiveManagerImpl(context);
  }
}
