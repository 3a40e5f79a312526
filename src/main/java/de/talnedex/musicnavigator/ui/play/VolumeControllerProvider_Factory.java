/*
 * Makes VolumeControllerProvider objects with no dependencies. create returns one shared factory,
 * and each get call constructs a fresh VolumeControllerProvider.
 */
package de.talnedex.musicnavigator.ui.play;

import dagger.internal.Factory;

public final class VolumeControllerProvider_Factory implements Factory<VolumeControllerProvider> {
  @Override
  public VolumeControllerProvider get() {
    return newInstance();
  }

  public static VolumeControllerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VolumeControllerProvider newInstance() {
    return new VolumeControllerProvider();
  }

  /**
   * The single factory here is built lazily on first create call, once, by class initialization.
   */
  private static final class InstanceHolder {
    private static final VolumeControllerProvider_Factory INSTANCE = new VolumeControllerProvider_Factory();
  }
}
