/*
 * Creates PlayQueueAdapter instances for Dagger. Each get call takes a ThemeUtils from the stored
 * provider and passes it to the adapter's constructor, and no adapter is kept, so every request
 * returns a new one.
 */
package de.talnedex.musicnavigator.ui.play;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class PlayQueueAdapter_Factory implements Factory<PlayQueueAdapter> {
  private final Provider<ThemeUtils> themeUtilsProvider;

  public PlayQueueAdapter_Factory(Provider<ThemeUtils> themeUtilsProvider) {
    this.themeUtilsProvider = themeUtilsProvider;
  }

  @Override
  public PlayQueueAdapter get() {
    // ThemeUtils is resolved at this point, per request, not when the factory is made.
    return newInstance(themeUtilsProvider.get());
  }

  public static PlayQueueAdapter_Factory create(Provider<ThemeUtils> themeUtilsProvider) {
    return new PlayQueueAdapter_Factory(themeUtilsProvider);
  }

  public static PlayQueueAdapter newInstance(ThemeUtils themeUtils) {
    return new PlayQueueAdapter(themeUtils);
  }
}
