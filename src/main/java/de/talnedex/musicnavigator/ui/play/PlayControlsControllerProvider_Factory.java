/*
 * Makes PlayControlsControllerProvider objects with no dependencies. create always returns the
 * same factory instance, yet each get call constructs a separate PlayControlsControllerProvider.
 */
package de.talnedex.musicnavigator.ui.play;

import dagger.internal.Factory;

public final class PlayControlsControllerProvider_Factory implements Factory<PlayControlsControllerProvider> {
  @Override
  public PlayControlsControllerProvider get() {
    return newInstance();
  }

  public static PlayControlsControllerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayControlsControllerProvider newInstance() {
    return new PlayControlsControllerProvider();
  }

  /**
   * Loaded on the first create call; JVM class initialization guarantees INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final PlayControlsControllerProvider_Factory INSTANCE = new PlayControlsControllerProvider_Factory();
  }
}
