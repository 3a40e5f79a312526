/*
 * Passes a clear-queue request straight to the local player and returns its Completable.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Completable

import javax.inject.Inject

class ClearSourceQueue @Inject constructor() {

    /**
     * Assign this before calling execute, or reading it throws.
     */
    lateinit var player: LocalPlayer

    fun execute(): Completable =
            player.clearQueue()
}
