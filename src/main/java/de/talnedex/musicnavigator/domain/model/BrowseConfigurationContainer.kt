/*
 * Pairs a browse configuration with a configuration target.
 */
package de.talnedex.musicnavigator.domain.model

data class BrowseConfigurationContainer(
    val configuration: BrowseConfiguration,
    val target: BrowseConfigurationTarget,
)
