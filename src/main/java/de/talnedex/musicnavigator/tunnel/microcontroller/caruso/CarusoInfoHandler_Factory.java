/*
 * Supplies CarusoInfoHandler objects through one stateless factory stored in INSTANCE. create()
 * always returns that same factory, while get() builds a fresh handler on every call.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso;

import dagger.internal.Factory;

public final class CarusoInfoHandler_Factory implements Factory<CarusoInfoHandler> {
  private static final CarusoInfoHandler_Factory INSTANCE = new CarusoInfoHandler_Factory();

  @Override
  public CarusoInfoHandler get() {
    return newInstance();
  }

  public static CarusoInfoHandler_Factory create() {
    return INSTANCE;
  }

  public static CarusoInfoHandler newInstance() {
    return new CarusoInfoHandler();
  }
}
