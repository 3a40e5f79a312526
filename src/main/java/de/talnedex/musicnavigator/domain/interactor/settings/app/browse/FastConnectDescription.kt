/*
 * Builds the read-only text row that describes fast connect, pairing a fixed path with the
 * translated description.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRowText
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import javax.inject.Inject

/**
 * Text row telling what fast connect does.
 */
class FastConnectDescription @Inject constructor(
        private val translation: StringTranslation
) {
    /**
     * Looks up the translation and creates a new row on every call, instead of holding one row.
     */
    fun getRow(): SettingRowText {
        return SettingRowText(PATH, translation.get(StringTranslation.StringId.FAST_CONNECT_DESCRIPTION))
    }

    companion object {
        /**
         * Joined to FastConnectSection.PATH with a single backslash (escaped in the literal), so
         * the row sits one level below the fast connect section's path.
         */
        const val PATH = "${FastConnectSection.PATH}\\description"
    }
}
