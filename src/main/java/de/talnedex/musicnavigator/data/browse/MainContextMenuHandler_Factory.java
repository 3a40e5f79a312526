/*
 * Builds MainContextMenuHandler objects from one GenericContextMenu and one QueueContextMenu, each
 * taken from a stored provider and passed to the handler's constructor. create() wires the
 * providers once, and get() repeats the lookup on each call. Whether handlers share menus
 * therefore depends on what the providers return.
 */
package de.talnedex.musicnavigator.data.browse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainContextMenuHandler_Factory implements Factory<MainContextMenuHandler> {
  private final Provider<GenericContextMenu> genericContextMenuProvider;

  private final Provider<QueueContextMenu> queueContextMenuProvider;

  public MainContextMenuHandler_Factory(
      Provider<GenericContextMenu> genericContextMenuProvider,
      Provider<QueueContextMenu> queueContextMenuProvider) {
    this.genericContextMenuProvider = genericContextMenuProvider;
    this.queueContextMenuProvider = queueContextMenuProvider;
  }

  @Override
  public MainContextMenuHandler get() {
    // Java evaluates arguments left to right, so the generic menu provider is asked before the
    // queue menu provider.
    return newInstance(genericContextMenuProvider.get(), queueContextMenuProvider.get());
  }

  public static MainContextMenuHandler_Factory create(
      Provider<GenericContextMenu> genericContextMenuProvider,
      Provider<QueueContextMenu> queueContextMenuProvider) {
    return new MainContextMenuHandler_Factory(genericContextMenuProvider, queueContextMenuProvider);
  }

  public static MainContextMenuHandler newInstance(GenericContextMenu genericContextMenu,
      QueueContextMenu queueContextMenu) {
    return new MainContextMenuHandler(genericContextMenu, queueContextMenu);
  }
}
