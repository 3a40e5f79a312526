/*
 * Records which station is selected for one source id.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class SelectedStationEntity (override val sourceId: Int, val station: Int) : SelectionData()
