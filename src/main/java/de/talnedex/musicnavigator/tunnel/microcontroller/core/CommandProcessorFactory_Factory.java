/*
 * Builds CommandProcessorFactory objects from a CommandFactory obtained through an injected
 * Provider. create() wraps the provider in a new factory, and each get() asks the provider for a
 * CommandFactory before constructing.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommandProcessorFactory_Factory implements Factory<CommandProcessorFactory> {
  private final Provider<CommandFactory> commandFactoryProvider;

  public CommandProcessorFactory_Factory(Provider<CommandFactory> commandFactoryProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
  }

  @Override
  public CommandProcessorFactory get() {
    // The provider is asked again on every call, so whether processors share one CommandFactory
    // depends on how that provider is bound.
    return newInstance(commandFactoryProvider.get());
  }

  public static CommandProcessorFactory_Factory create(
      Provider<CommandFactory> commandFactoryProvider) {
    return new CommandProcessorFactory_Factory(commandFactoryProvider);
  }

  public static CommandProcessorFactory newInstance(CommandFactory commandFactory) {
    return new CommandProcessorFactory(commandFactory);
  }
}
