/*
 * Supplies the feedback settings page, which holds a single action row for sending feedback about
 * the app. The row carries the SEND_FEEDBACK reaction. invokeCreate completes at once and does no
 * work of its own.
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

class FeedbackSection @Inject constructor(
    private val translation: StringTranslation
) {

    companion object {
        const val PATH = "app:feedback"
        /**
         * Resolves to app:feedback\create, the path of the only row on this page.
         */
        const val CREATE_PATH = "$PATH\\create"

        const val ENDPOINT = "feedback"
    }

    fun getSection() =
        SettingSection(
            path = PATH,
            title = translation.get(StringId.FEEDBACK_ABOUT_APP),
            disabled = false,
            type = SettingSectionType.OTHER
        )

    fun getFolder() =
        SettingRowFolder(
            path = PATH,
            name = translation.get(StringId.FEEDBACK_ABOUT_APP)
        )

    /**
     * Emits one list holding the create action. The identity map lets it be typed as a list of
     * SettingRow.
     */
    fun getRows(): Flowable<List<SettingRow>> =
        Flowable.just(listOf(getCreateAction())).map { it }

    fun getCreateAction() = SettingRowAction(
        path = CREATE_PATH,
        name = translation.get(StringId.FEEDBACK_ABOUT_APP_ACTION),
        reaction = SettingRowActionReaction.SEND_FEEDBACK
    )

    /**
     * Completes immediately when subscribed, with no side effects.
     */
    fun invokeCreate(): Completable = Completable.complete()
}
