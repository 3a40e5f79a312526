/*
 * Reads and writes the permission-requested flag in AppSettingsRepository directly, without
 * Flowable or Completable wrapping, so get returns the value at call time.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.editable

import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository

import javax.inject.Inject

class PermissionRequestedSetting @Inject
constructor(
        private val appSettingsRepository: AppSettingsRepository
) {

    fun get(): Boolean {
        return appSettingsRepository.isPermissionRequested()
    }

    fun set(value: Boolean) {
        appSettingsRepository.setPermissionRequested(value)
    }
}
