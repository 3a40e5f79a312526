/*
 * Supplies CommandReplyHandler objects through one stateless factory kept in INSTANCE. create()
 * returns that shared factory, and each get() constructs a new handler.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core;

import dagger.internal.Factory;

public final class CommandReplyHandler_Factory implements Factory<CommandReplyHandler> {
  private static final CommandReplyHandler_Factory INSTANCE = new CommandReplyHandler_Factory();

  @Override
  public CommandReplyHandler get() {
    return newInstance();
  }

  public static CommandReplyHandler_Factory create() {
    return INSTANCE;
  }

  public static CommandReplyHandler newInstance() {
    return new CommandReplyHandler();
  }
}
