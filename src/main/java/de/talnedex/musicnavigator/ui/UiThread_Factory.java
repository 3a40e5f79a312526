/*
 * Supplies UiThread objects: create() returns one shared factory, lazily held by InstanceHolder,
 * while each get() builds a fresh UiThread.
 */
package de.talnedex.musicnavigator.ui;

import dagger.internal.Factory;

public final class UiThread_Factory implements Factory<UiThread> {
  @Override
  public UiThread get() {
    return newInstance();
  }

  public static UiThread_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiThread newInstance() {
    return new UiThread();
  }

  private static final class InstanceHolder {
    private static final UiThread_Factory INSTANCE = new UiThread_Factory();
  }
}
