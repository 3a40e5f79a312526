/*
 * Groups a self string, four ApiLinkEntity lists, an apiVersion string and an Int monitorPort into
 * one value.
 */
package de.talnedex.musicnavigator.data.model.devicerest

data class EntryPointEntity(
    val self: String,
    val airableLinks: List<ApiLinkEntity>,
    val recoveryData: List<ApiLinkEntity>,
    val networkConfig: List<ApiLinkEntity>,
    val audioSources: List<ApiLinkEntity>,
    val apiVersion: String,
    val monitorPort: Int,
)
