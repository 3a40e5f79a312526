package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingSection

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The support section of the app settings; each flavor lists its own rows.
 */
interface SupportSection {
    fun getSection(): SettingSection
    fun getFolder(): SettingRowFolder
    fun getRows(): Flowable<List<SettingRow>>
    fun invokeContactAction(): Completable
    fun invokeManualAction(): Completable
}
