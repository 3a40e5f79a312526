/*
 * Injectable factory that builds a new PlayControlsController on each call from a PlayFragment and
 * the play, queue and context menu view models, so the controller can be created once those view
 * models exist.
 */
package de.talnedex.musicnavigator.ui.play

import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModel
import de.talnedex.musicnavigator.presentation.play.PlayViewModel

import javax.inject.Inject

class PlayControlsControllerProvider @Inject constructor() {
    fun getPlayControllsController(
            fragment: PlayFragment,
            playViewModel: PlayViewModel,
            playQueueViewModel: PlayQueueViewModel,
            contextMenuViewModel: ContextMenuViewModel
    )
            : PlayControlsController =
            PlayControlsController(fragment, playViewModel, playQueueViewModel, contextMenuViewModel)

}
