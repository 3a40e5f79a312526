/*
 * Supplies BrowseCarusoRow objects for Dagger from two section providers in the same package, one
 * for streaming quality and one for device language. The constructor and create only store them.
 * get calls each once, quality before language, and newInstance passes both to the BrowseCarusoRow
 * constructor, giving a new row per call.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseCarusoRow_Factory implements Factory<BrowseCarusoRow> {
  private final Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider;

  private final Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider;

  public BrowseCarusoRow_Factory(
      Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider,
      Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider) {
    this.carusoStreamingQualitySectionProvider = carusoStreamingQualitySectionProvider;
    this.carusoDeviceLanguageSectionProvider = carusoDeviceLanguageSectionProvider;
  }

  @Override
  public BrowseCarusoRow get() {
    return newInstance(carusoStreamingQualitySectionProvider.get(), carusoDeviceLanguageSectionProvider.get());
  }

  public static BrowseCarusoRow_Factory create(
      Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider,
      Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider) {
    return new BrowseCarusoRow_Factory(carusoStreamingQualitySectionProvider, carusoDeviceLanguageSectionProvider);
  }

  /**
   * Parameter order matches the constructor. Both section types take a StringTranslation and a
   * CarusoSettingsRepository, as their factories in this package show.
   */
  public static BrowseCarusoRow newInstance(
      CarusoStreamingQualitySection carusoStreamingQualitySection,
      CarusoDeviceLanguageSection carusoDeviceLanguageSection) {
    return new BrowseCarusoRow(carusoStreamingQualitySection, carusoDeviceLanguageSection);
  }
}
