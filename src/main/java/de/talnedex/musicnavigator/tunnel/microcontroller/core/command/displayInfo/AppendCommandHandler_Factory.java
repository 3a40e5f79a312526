/*
 * Supplies AppendCommandHandler objects through a single stateless factory held in INSTANCE.
 * create() hands back that shared factory, while get() and newInstance() build a new handler per
 * call.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo;

import dagger.internal.Factory;

public final class AppendCommandHandler_Factory implements Factory<AppendCommandHandler> {
  private static final AppendCommandHandler_Factory INSTANCE = new AppendCommandHandler_Factory();

  @Override
  public AppendCommandHandler get() {
    return newInstance();
  }

  public static AppendCommandHandler_Factory create() {
    return INSTANCE;
  }

  public static AppendCommandHandler newInstance() {
    return new AppendCommandHandler();
  }
}
