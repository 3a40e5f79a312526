/*
 * Supplies BrowseInfoHandler objects through one stateless factory kept in INSTANCE. create()
 * returns that shared factory, and each get() call builds a new handler.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel;

import dagger.internal.Factory;

public final class BrowseInfoHandler_Factory implements Factory<BrowseInfoHandler> {
  /**
   * A single instance is enough because the factory has no fields to vary.
   */
  private static final BrowseInfoHandler_Factory INSTANCE = new BrowseInfoHandler_Factory();

  @Override
  public BrowseInfoHandler get() {
    return newInstance();
  }

  public static BrowseInfoHandler_Factory create() {
    return INSTANCE;
  }

  public static BrowseInfoHandler newInstance() {
    return new BrowseInfoHandler();
  }
}
