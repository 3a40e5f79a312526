/*
 * Adds cover-art handling to the shared display-info handling. Replies whose info id is COVER_ART
 * are parsed into a CoverArtInfo and pushed onto a BehaviorSubject, and every other reply goes to
 * the base handler. The constructor only forwards its dependencies to DisplayInfoHandler. A
 * subscriber gets the latest cover art as soon as it subscribes, then each later one.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso

import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.DisplayInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.displayInfo.CoverArtInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AppendCommandHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.InfoId
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MediaType
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

class CarusoDisplayInfoHandler @Inject constructor(
        listBrowseHandler: ListBrowseHandler,
        appendCommandHandler: AppendCommandHandler,
        browsableSources: List<MediaTypeEntity>,
        notAvailableSources: List<MediaTypeEntity>,
        hiddenSources: List<MediaTypeEntity>,
        mediaTypesMap: Map<Int, MediaType>,
) :
        DisplayInfoHandler(listBrowseHandler,
                appendCommandHandler,
                browsableSources,
                notAvailableSources,
                hiddenSources,
                mediaTypesMap) {
    /**
     * COVER_ART replies never reach super.handle, so any base handling for that id is replaced
     * rather than extended.
     */
    override fun handle(reply: DisplayInfoReply) {
        when (reply.infoId) {
            InfoId.COVER_ART -> handleCoverArt(reply)
            else -> super.handle(reply)
        }
    }

    val coverArtInfoSubject: BehaviorSubject<CoverArtInfo> = BehaviorSubject.create()

    private fun handleCoverArt(reply: DisplayInfoReply) {
        // The !! throws if a cover-art reply carries no infoData, and in that case the subject
        // keeps its previous value.
        val coverArtInfo = CoverArtInfo.parse(reply.infoData!!)
        Timber.d("handleCoverArt: $coverArtInfo")
        coverArtInfoSubject.onNext(coverArtInfo)
    }
}
