/*
 * Builds BrowseCarusoAudioRow objects for Dagger from a single provider of the subwoofer-crossover
 * section. On each call, get asks that provider for a value and passes it to newInstance, which
 * runs the BrowseCarusoAudioRow constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseCarusoAudioRow_Factory implements Factory<BrowseCarusoAudioRow> {
  private final Provider<CarusoAudioSubwooferCrossoverSection> subwooferCrossoverSectionProvider;

  public BrowseCarusoAudioRow_Factory(
      Provider<CarusoAudioSubwooferCrossoverSection> subwooferCrossoverSectionProvider) {
    this.subwooferCrossoverSectionProvider = subwooferCrossoverSectionProvider;
  }

  @Override
  public BrowseCarusoAudioRow get() {
    // The provider is queried anew on each call, so whether rows share one section depends on how
    // that provider is bound.
    return newInstance(subwooferCrossoverSectionProvider.get());
  }

  public static BrowseCarusoAudioRow_Factory create(
      Provider<CarusoAudioSubwooferCrossoverSection> subwooferCrossoverSectionProvider) {
    return new BrowseCarusoAudioRow_Factory(subwooferCrossoverSectionProvider);
  }

  public static BrowseCarusoAudioRow newInstance(
      CarusoAudioSubwooferCrossoverSection subwooferCrossoverSection) {
    return new BrowseCarusoAudioRow(subwooferCrossoverSection);
  }
}
