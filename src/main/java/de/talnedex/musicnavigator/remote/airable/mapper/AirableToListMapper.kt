/*
 * Implementers convert their content into a browse list entity given the minimum image width.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity

interface AirableToListMapper : AirableContentMapper {

    fun mapToList(minImageSize: Int): AirableBrowseListEntity
}
