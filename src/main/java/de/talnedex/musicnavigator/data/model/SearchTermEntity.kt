/*
 * Builds a search URL from a base url, a query and an optional filter.
 */
package de.talnedex.musicnavigator.data.model

import java.net.URLEncoder

data class SearchTermEntity(
    val url: String,
    val query: String,
    val filter: String?
) {
    /**
     * For example, query "a b" with a null filter gives "$url?q=a+b" with no "&t=" part.
     */
    val searchUrl: String
        get() = "$url?q=${URLEncoder.encode(query, "UTF-8")}${
            if (filter == null) "" else "&t=${URLEncoder.encode(filter, "UTF-8")}"
        }"
}
