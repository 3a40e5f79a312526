package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseRowEntity

/** Форматирует строку в короткое `(index, name)` для логов. */
internal object RowSummaryFormatter : (BrowseRowEntity) -> String {
    override fun invoke(row: BrowseRowEntity): String {
        // Example: index 3 and name "Music" give "(3, Music)".
        return "(${row.index}, ${row.name})"
    }
}
