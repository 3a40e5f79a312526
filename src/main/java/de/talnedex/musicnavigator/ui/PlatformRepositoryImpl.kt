/*
 * Answers PlatformRepository's tablet question by delegating to the isTabletDevice extension on
 * the injected Context.
 */
package de.talnedex.musicnavigator.ui

import android.content.Context

import de.talnedex.musicnavigator.domain.repository.PlatformRepository
import de.talnedex.musicnavigator.ui.base.isTabletDevice

import javax.inject.Inject

class PlatformRepositoryImpl  @Inject constructor(private val context: Context) : PlatformRepository {

    override fun isDeviceTablet() = context.isTabletDevice()

}
