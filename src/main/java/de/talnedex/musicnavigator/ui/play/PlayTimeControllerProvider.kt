/*
 * Builds a PlayTimeController from the fragment, view model and theme helper it is given, so
 * injected callers can obtain one.
 */
package de.talnedex.musicnavigator.ui.play

import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.ui.ThemeUtils
import javax.inject.Inject

class PlayTimeControllerProvider @Inject constructor() {
    fun getPlayTimeController(fragment: PlayFragment, playViewModel: PlayViewModel, themeUtils: ThemeUtils) =
        PlayTimeController(fragment, playViewModel, themeUtils)
}
