/*
 * Supplies a SupportSection assembled by CarusoDataModule from a StringTranslation and three
 * section objects: GetLogSection, FeedbackSection and GetAboutSection. The factory keeps the
 * module and four providers and resolves none of them until get(). get() pulls one instance from
 * each provider in argument order and hands them to the static method. That method calls the
 * module's provides method and throws on null. No section is cached, so each get() call resolves
 * all four dependencies again and calls the module again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAboutSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetLogSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSection;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideAppSupportSection$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<SupportSection> {
    private final CarusoDataModule module;

    /**
     * Resolved first in get(), before any of the section providers.
     */
    private final Provider<StringTranslation> translationProvider;

    /**
     * Each get() call makes one request to this provider; the resulting object is passed on and
     * not kept.
     */
    private final Provider<GetLogSection> logSectionProvider;

    private final Provider<FeedbackSection> feedbackSectionProvider;

    private final Provider<GetAboutSection> aboutSectionProvider;

    public CarusoDataModule_ProvideAppSupportSection$MusicNavigator_v1_23_carusoReleaseFactory(CarusoDataModule module,
            Provider<StringTranslation> translationProvider,
            Provider<GetLogSection> logSectionProvider,
            Provider<FeedbackSection> feedbackSectionProvider,
            Provider<GetAboutSection> aboutSectionProvider) {
        this.module = module;
        this.translationProvider = translationProvider;
        this.logSectionProvider = logSectionProvider;
        this.feedbackSectionProvider = feedbackSectionProvider;
        this.aboutSectionProvider = aboutSectionProvider;
    }

    @Override
    public SupportSection get() {
        // Lookup order is translation, log section, feedback section, about section. If, for
        // instance, the feedback provider throws, the translation and log section are already
        // built, while the about section and the module call are skipped.
        return provideAppSupportSection$MusicNavigator_v1_23_carusoRelease(module, translationProvider.get(), logSectionProvider.get(), feedbackSectionProvider.get(), aboutSectionProvider.get());
    }

    public static CarusoDataModule_ProvideAppSupportSection$MusicNavigator_v1_23_carusoReleaseFactory create(CarusoDataModule module,
            Provider<StringTranslation> translationProvider,
            Provider<GetLogSection> logSectionProvider,
            Provider<FeedbackSection> feedbackSectionProvider,
            Provider<GetAboutSection> aboutSectionProvider) {
        // Wraps the constructor. The parameter order must match the field order, because both log
        // and about sections are passed as section providers and a swap would compile only if the
        // types lined up.
        return new CarusoDataModule_ProvideAppSupportSection$MusicNavigator_v1_23_carusoReleaseFactory(module, translationProvider, logSectionProvider, feedbackSectionProvider, aboutSectionProvider);
    }

    public static SupportSection provideAppSupportSection$MusicNavigator_v1_23_carusoRelease(CarusoDataModule instance,
            StringTranslation translation, GetLogSection logSection,
            FeedbackSection feedbackSection, GetAboutSection aboutSection) {
        // Null results are rejected with a NullPointerException and this message, since the
        // provides method is not declared @Nullable.
        return Preconditions.checkNotNull(instance.provideAppSupportSection$MusicNavigator_v1_23_carusoRelease(translation, logSection, feedbackSection, aboutSection), "Cannot return null from a non-@Nullable @Provides method");
    }
}
