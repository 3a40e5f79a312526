/*
 * Builds SelectCarusoSettingRow objects for Dagger from two providers, one for the
 * streaming-quality section and one for the device-language section. The constructor or the static
 * create method stores the providers. Each get call then asks both providers for a value and hands
 * the pair to newInstance, which calls the SelectCarusoSettingRow constructor. Only the stored
 * providers persist between calls.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.editable;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoDeviceLanguageSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoStreamingQualitySection;

import javax.inject.Provider;

public final class SelectCarusoSettingRow_Factory implements Factory<SelectCarusoSettingRow> {
  private final Provider<CarusoStreamingQualitySection> streamingQualitySectionProvider;

  private final Provider<CarusoDeviceLanguageSection> deviceLanguageSectionProvider;

  public SelectCarusoSettingRow_Factory(
      Provider<CarusoStreamingQualitySection> streamingQualitySectionProvider,
      Provider<CarusoDeviceLanguageSection> deviceLanguageSectionProvider) {
    this.streamingQualitySectionProvider = streamingQualitySectionProvider;
    this.deviceLanguageSectionProvider = deviceLanguageSectionProvider;
  }

  @Override
  public SelectCarusoSettingRow get() {
    // Java evaluates arguments left to right, so on every call the streaming-quality provider is
    // queried before the device-language provider.
    return newInstance(streamingQualitySectionProvider.get(), deviceLanguageSectionProvider.get());
  }

  public static SelectCarusoSettingRow_Factory create(
      Provider<CarusoStreamingQualitySection> streamingQualitySectionProvider,
      Provider<CarusoDeviceLanguageSection> deviceLanguageSectionProvider) {
    return new SelectCarusoSettingRow_Factory(streamingQualitySectionProvider, deviceLanguageSectionProvider);
  }

  /**
   * Lets callers that already hold both sections build the row without any provider; no null check
   * is made here.
   */
  public static SelectCarusoSettingRow newInstance(CarusoStreamingQualitySection streamingQualitySection,
      CarusoDeviceLanguageSection deviceLanguageSection) {
    return new SelectCarusoSettingRow(streamingQualitySection, deviceLanguageSection);
  }
}
