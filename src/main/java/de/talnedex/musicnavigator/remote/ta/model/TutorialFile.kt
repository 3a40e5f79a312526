/*
 * Bundles info file metadata with its list of tutorial groups.
 */
package de.talnedex.musicnavigator.remote.ta.model

data class TutorialFile(
    val metadata: InfoFileMetadata,
    val content: List<TutorialGroup>
) : InfoFileResource
