/*
 * Supplies GenericContextMenu objects through Dagger's Factory interface. The menu takes no
 * dependencies, so one shared factory object serves every caller, while each get() builds a fresh
 * menu.
 */
package de.talnedex.musicnavigator.data.browse;

import dagger.internal.Factory;

public final class GenericContextMenu_Factory implements Factory<GenericContextMenu> {
  @Override
  public GenericContextMenu get() {
    return newInstance();
  }

  public static GenericContextMenu_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenericContextMenu newInstance() {
    return new GenericContextMenu();
  }

  private static final class InstanceHolder {
    private static final GenericContextMenu_Factory INSTANCE = new GenericContextMenu_Factory();
  }
}
