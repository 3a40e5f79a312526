/*
 * Makes PlayTimeControllerProvider objects with no dependencies. create hands out one shared
 * factory, while get builds a new PlayTimeControllerProvider each time.
 */
package de.talnedex.musicnavigator.ui.play;

import dagger.internal.Factory;

public final class PlayTimeControllerProvider_Factory implements Factory<PlayTimeControllerProvider> {
  @Override
  public PlayTimeControllerProvider get() {
    return newInstance();
  }

  public static PlayTimeControllerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayTimeControllerProvider newInstance() {
    return new PlayTimeControllerProvider();
  }

  /**
   * The holder keeps the shared factory, created once on first use through class initialization.
   */
  private static final class InstanceHolder {
    private static final PlayTimeControllerProvider_Factory INSTANCE = new PlayTimeControllerProvider_Factory();
  }
}
