/*
 * Prints two lines for a finished row list. The first gives the list path, the requested from and
 * to values and the row count, and the second lists each row as (index, name) through
 * RowSummaryFormatter.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import io.reactivex.functions.Consumer

/** Логирует окончательные строки дерева. */
internal class RowsLogger(
    private val browseList: BrowseListEntity,
    private val from: Int,
    private val to: Int,
) : Consumer<List<BrowseRowEntity>> {

    override fun accept(rows: List<BrowseRowEntity>) {
        println(
            "UsbBrowseSource: getRows: ${browseList.path}, from=$from, to=$to, " +
                "rows=${rows.size}"
        )
        println("UsbBrowseSource: getRows: [${rows.joinToString { RowSummaryFormatter.invoke(it) }}]")
    }
}
