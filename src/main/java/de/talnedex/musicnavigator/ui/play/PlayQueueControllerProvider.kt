/*
 * Builds a `PlayQueueController` from the fragment, view models and theme utilities passed in each
 * call. It always pairs them with the one `PlayQueueAdapter` injected into this provider, so every
 * controller from the same provider shares that adapter and its marked-for-delete state.
 */
package de.talnedex.musicnavigator.ui.play

import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModel
import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.ui.ThemeUtils

import javax.inject.Inject

class PlayQueueControllerProvider @Inject constructor(
    private val adapter: PlayQueueAdapter
) {
    fun getPlayQueueController(
        fragment: PlayFragment,
        playViewModel: PlayViewModel,
        playQueueViewModel: PlayQueueViewModel,
        contextMenuViewModel: ContextMenuViewModel,
        themeUtils: ThemeUtils
    ): PlayQueueController {
        return PlayQueueController(
            fragment,
            adapter,
            playViewModel,
            playQueueViewModel,
            contextMenuViewModel,
            themeUtils
        )
    }

}
