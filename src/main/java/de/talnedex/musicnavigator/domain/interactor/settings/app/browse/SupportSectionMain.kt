/*
 * Assembles the support settings area. The section header and folder share the id "app:support".
 * getRows emits one fixed list of seven rows in display order, mixing folders from the log,
 * feedback, manual, tutorials and about sections with two link actions built here. The contact and
 * manual actions carry OPEN_LINK with a constant key string, and their invoke methods complete at
 * once without doing any work.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.model.SettingRowActionReaction
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class SupportSectionMain @Inject
constructor(
        private val translation: StringTranslation,
        private val logSection: GetLogSection,
        private val feedbackSection: FeedbackSection,
        private val aboutSection: GetAboutSection,
        private val manualSection: DeviceManualSection,
        private val tutorialsSection: TutorialsSection
) : SupportSection {

    override fun getSection(): SettingSection {
        return SettingSection("app:support", translation.get(StringId.APP_SUPPORT_SECTION), false, SettingSectionType.OTHER)
    }

    override fun getFolder(): SettingRowFolder {
        return SettingRowFolder("app:support", translation.get(StringId.APP_SUPPORT_SECTION))
    }

    override fun getRows(): Flowable<List<SettingRow>> {
        // Flowable.just emits this list once and completes, and listOf is evaluated when getRows
        // is called, so translations and folders are taken at that moment and do not update later;
        // the manual link action sits directly before the manual folder.
        return Flowable.just(listOf(
                logSection.getFolder(),
                feedbackSection.getFolder(),
                getContactAction(),
                getManualAction(),
                manualSection.getFolder(),
                tutorialsSection.getFolder(),
                aboutSection.getFolder()))
    }

    private fun getContactAction(): SettingRowAction {
        // The row id extends the section id with a backslash, matching the path scheme of the
        // other sections, and the last argument is the constant CONTACT_TA passed alongside the
        // OPEN_LINK reaction.
        return SettingRowAction(
                "app:support\\contact",
                translation.get(StringId.APP_SUPPORT_CONTACT),
                false,
                SettingRowActionReaction.OPEN_LINK,
                "CONTACT_TA")

    }

    // Returns an already completed Completable, so subscribers see success immediately and nothing
    // else happens.
    override fun invokeContactAction(): Completable {
        return Completable.complete()
    }

    private fun getManualAction(): SettingRowAction {
        return SettingRowAction(
                "app:support\\manual",
                translation.get(StringId.APP_SUPPORT_MANUAL),
                false,
                SettingRowActionReaction.OPEN_LINK,
                "APP_MANUAL")
    }

    override fun invokeManualAction(): Completable {
        return Completable.complete()
    }
}
