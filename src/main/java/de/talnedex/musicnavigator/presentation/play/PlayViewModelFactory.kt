/*
 * Builds PlayViewModel instances for a ViewModelProvider from eight playback and queue use cases
 * that dependency injection supplies through the constructor. create checks the requested class,
 * forwards the stored use cases in the order PlayViewModel takes them, and rejects any other
 * class.
 */
package de.talnedex.musicnavigator.presentation.play

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talnedex.musicnavigator.domain.interactor.play.GetAvailableControls
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayInfo
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayState
import de.talnedex.musicnavigator.domain.interactor.play.GetStoppedState
import de.talnedex.musicnavigator.domain.interactor.play.GetTrackTime
import de.talnedex.musicnavigator.domain.interactor.play.InvokePlayAction
import de.talnedex.musicnavigator.domain.interactor.play.SeekToTime
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueErrors
import javax.inject.Inject

class PlayViewModelFactory @Inject constructor(

    private val getPlayInfo: GetPlayInfo,
    private val getPlayState: GetPlayState,
    private val invokePlayAction: InvokePlayAction,
    private val getAvailableControls: GetAvailableControls,
    private val getTrackTime: GetTrackTime,
    private val getStoppedState: GetStoppedState,
    private val seekToTime: SeekToTime,
    private val getQueueErrors: GetQueueErrors

) : ViewModelProvider.Factory{

    /**
     * Type erasure leaves the cast to T unchecked, so its warning is suppressed here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // True for PlayViewModel or any of its supertypes, such as ViewModel, which makes the cast
        // to T hold.
        if (modelClass.isAssignableFrom(PlayViewModel::class.java))
            return PlayViewModel(
                getPlayInfo,
                getPlayState,
                invokePlayAction,
                getAvailableControls,
                getTrackTime,
                getStoppedState,
                seekToTime,
                getQueueErrors
            ) as T
        // Any other requested class, for instance PlayQueueViewModel, ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
