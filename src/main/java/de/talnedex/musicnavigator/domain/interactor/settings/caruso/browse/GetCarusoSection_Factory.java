/*
 * Supplies GetCarusoSection objects for Dagger from a StringTranslation provider and the two
 * Caruso section providers, streaming quality and device language. The constructor and create only
 * hold the providers. get calls each one once, in that order, and newInstance passes the three
 * results to the GetCarusoSection constructor, so every get yields a new object.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class GetCarusoSection_Factory implements Factory<GetCarusoSection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider;

  private final Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider;

  public GetCarusoSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider,
      Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider) {
    this.translationProvider = translationProvider;
    this.carusoStreamingQualitySectionProvider = carusoStreamingQualitySectionProvider;
    this.carusoDeviceLanguageSectionProvider = carusoDeviceLanguageSectionProvider;
  }

  @Override
  public GetCarusoSection get() {
    // Calling the quality and language providers here may in turn run their own factories, which
    // ask for a translation again. Whether that is the same translation object depends on the
    // provider binding.
    return newInstance(translationProvider.get(), carusoStreamingQualitySectionProvider.get(), carusoDeviceLanguageSectionProvider.get());
  }

  public static GetCarusoSection_Factory create(Provider<StringTranslation> translationProvider,
      Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider,
      Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider) {
    return new GetCarusoSection_Factory(translationProvider, carusoStreamingQualitySectionProvider, carusoDeviceLanguageSectionProvider);
  }

  public static GetCarusoSection newInstance(StringTranslation translation,
      CarusoStreamingQualitySection carusoStreamingQualitySection,
      CarusoDeviceLanguageSection carusoDeviceLanguageSection) {
    return new GetCarusoSection(translation, carusoStreamingQualitySection, carusoDeviceLanguageSection);
  }
}
