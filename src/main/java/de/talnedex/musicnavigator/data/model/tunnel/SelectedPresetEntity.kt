/*
 * Records which preset is selected for one source id.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class SelectedPresetEntity (override val sourceId: Int, val preset: Int) : SelectionData()
