/*
 * Supplies UsbContextMenu objects for Dagger by resolving a GenericContextMenu provider on each
 * get() and passing the result to the UsbContextMenu constructor.
 */
package de.talnedex.musicnavigator.data.browse.usb;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.browse.GenericContextMenu;

import javax.inject.Provider;

public final class UsbContextMenu_Factory implements Factory<UsbContextMenu> {
  private final Provider<GenericContextMenu> genericContextMenuProvider;

  public UsbContextMenu_Factory(Provider<GenericContextMenu> genericContextMenuProvider) {
    this.genericContextMenuProvider = genericContextMenuProvider;
  }

  @Override
  public UsbContextMenu get() {
    return newInstance(genericContextMenuProvider.get());
  }

  public static UsbContextMenu_Factory create(Provider<GenericContextMenu> genericContextMenuProvider) {
    return new UsbContextMenu_Factory(genericContextMenuProvider);
  }

  /**
   * Lets code that already holds a GenericContextMenu build the menu without a provider; get()
   * also goes through this method.
   */
  public static UsbContextMenu newInstance(GenericContextMenu genericContextMenu) {
    return new UsbContextMenu(genericContextMenu);
  }
}
