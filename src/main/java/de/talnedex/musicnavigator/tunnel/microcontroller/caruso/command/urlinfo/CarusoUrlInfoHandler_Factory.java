/*
 * Supplies CarusoUrlInfoHandler objects through one shared, stateless factory. create() returns
 * the INSTANCE singleton, and get() delegates to newInstance(), which constructs a new handler on
 * each call.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo;

import dagger.internal.Factory;

public final class CarusoUrlInfoHandler_Factory implements Factory<CarusoUrlInfoHandler> {
  private static final CarusoUrlInfoHandler_Factory INSTANCE = new CarusoUrlInfoHandler_Factory();

  @Override
  public CarusoUrlInfoHandler get() {
    return newInstance();
  }

  public static CarusoUrlInfoHandler_Factory create() {
    return INSTANCE;
  }

  public static CarusoUrlInfoHandler newInstance() {
    return new CarusoUrlInfoHandler();
  }
}
