/*
 * Pairs a link type with a URL; the companion factories build either a preset link or an explicit
 * one.
 */
package de.talnedex.musicnavigator.presentation.model

data class ExternalLink(
    val type: ExternalLinkType,
    val url: String = "",
) {
    companion object {
        /**
         * Preset links keep the empty default url.
         */
        fun preset(type: ExternalLinkType) = ExternalLink(
            type = type
        )

        fun url(url: String) = ExternalLink(
            type = ExternalLinkType.EXPLICIT,
            url = url
        )
    }
}
