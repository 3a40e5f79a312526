/*
 * Supplies the support area under the SupportSection interface. The section and the folder share
 * the path "app:support", and the rows are a fixed list of five entries. Three entries are folders
 * taken from the log, feedback and about sections. The other two are contact and manual action
 * rows built here with the OPEN_LINK reaction. Their invoke methods complete at once without doing
 * any work.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse

import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAboutSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetLogSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSection
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.model.SettingRowActionReaction
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class SupportSectionCaruso @Inject constructor(private val translation: StringTranslation,
                                               private val logSection: GetLogSection,
                                               private val feedbackSection: FeedbackSection,
                                               private val aboutSection: GetAboutSection) : SupportSection {

    /**
     * The path matches the one getFolder returns, so opening that folder leads to this section.
     */
    override fun getSection(): SettingSection {
        val path = "app:support"
        val title = translation.get(StringTranslation.StringId.APP_SUPPORT_SECTION)
        return SettingSection(path = path,
                title = title,
                disabled = false,
                type = SettingSectionType.OTHER)

    }

    override fun getFolder(): SettingRowFolder {
        val path = "app:support"
        val title = translation.get(StringTranslation.StringId.APP_SUPPORT_SECTION)
        return SettingRowFolder(path = path, name = title)
    }

    /**
     * Flowable.just emits this single list and then completes, so the rows never update later.
     * Titles are translated once, when getRows is called.
     */
    override fun getRows(): Flowable<List<SettingRow>> {
        return Flowable.just(listOf(logSection.getFolder(),
                feedbackSection.getFolder(),
                getContactAction(),
                getManualAction(),
                aboutSection.getFolder()))
    }

    /**
     * The path joins with a single backslash (escaped as "\\" in source), unlike the slash in the
     * streaming-quality row paths. The data field carries the fixed string "CONTACT_TA" together
     * with the OPEN_LINK reaction.
     */
    private fun getContactAction(): SettingRowAction {
        val path = "app:support\\contact"
        val title = translation.get(StringTranslation.StringId.APP_SUPPORT_CONTACT)
        val reaction = SettingRowActionReaction.OPEN_LINK
        val actionSource = "CONTACT_TA"
        return SettingRowAction(
                path = path, name = title, reaction = reaction, data = actionSource)
    }

    /**
     * Returns an already-completed Completable, so subscribing has no side effect in this class.
     */
    override fun invokeContactAction(): Completable {
        return Completable.complete()
    }

    /**
     * Built the same way as the contact action: a backslash-joined path under "app:support", the
     * OPEN_LINK reaction, and the fixed data string "APP_MANUAL".
     */
    private fun getManualAction(): SettingRowAction {
        val path = "app:support\\manual"
        val title = translation.get(StringTranslation.StringId.APP_SUPPORT_MANUAL)
        val reaction = SettingRowActionReaction.OPEN_LINK
        val actionSource = "APP_MANUAL"
        return SettingRowAction(
                path = path, name = title, reaction = reaction, data = actionSource)
    }

    /**
     * Completes immediately, just as invokeContactAction does.
     */
    override fun invokeManualAction(): Completable {
        return Completable.complete()
    }

}
