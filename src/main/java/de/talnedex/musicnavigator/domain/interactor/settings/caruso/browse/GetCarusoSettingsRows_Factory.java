/*
 * Supplies GetCarusoSettingsRows objects for Dagger from three providers: GetCarusoSection, the
 * streaming quality section and the device language section. get calls them in that order, and
 * newInstance passes the results to the GetCarusoSettingsRows constructor, creating a new object
 * per call.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCarusoSettingsRows_Factory implements Factory<GetCarusoSettingsRows> {
  private final Provider<GetCarusoSection> getCarusoSectionProvider;

  private final Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider;

  private final Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider;

  public GetCarusoSettingsRows_Factory(Provider<GetCarusoSection> getCarusoSectionProvider,
      Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider,
      Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider) {
    this.getCarusoSectionProvider = getCarusoSectionProvider;
    this.carusoStreamingQualitySectionProvider = carusoStreamingQualitySectionProvider;
    this.carusoDeviceLanguageSectionProvider = carusoDeviceLanguageSectionProvider;
  }

  @Override
  public GetCarusoSettingsRows get() {
    // GetCarusoSection is requested first, and if it comes from GetCarusoSection_Factory it
    // fetches its own sections through its providers. The two sections passed next come from
    // separate provider calls, so they match those inside GetCarusoSection only if the providers
    // return shared instances.
    return newInstance(getCarusoSectionProvider.get(), carusoStreamingQualitySectionProvider.get(), carusoDeviceLanguageSectionProvider.get());
  }

  public static GetCarusoSettingsRows_Factory create(
      Provider<GetCarusoSection> getCarusoSectionProvider,
      Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider,
      Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider) {
    return new GetCarusoSettingsRows_Factory(getCarusoSectionProvider, carusoStreamingQualitySectionProvider, carusoDeviceLanguageSectionProvider);
  }

  public static GetCarusoSettingsRows newInstance(GetCarusoSection getCarusoSection,
      CarusoStreamingQualitySection carusoStreamingQualitySection,
      CarusoDeviceLanguageSection carusoDeviceLanguageSection) {
    return new GetCarusoSettingsRows(getCarusoSection, carusoStreamingQualitySection, carusoDeviceLanguageSection);
  }
}
