package de.talnedex.musicnavigator.data.model

data class SearchTermEntity(
    val url: String,
    val query: String,
    val filter: String?
) {
    /**
     * Rebuilt on each read, e.g. url "u", query "a", filter "b" gives "u?q=a&t=b".
     */
    val searchUrl: String
        get() = "$url?q=$query${
            if (filter == null) "" else "&t=$filter"
        }"
}
