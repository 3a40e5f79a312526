/*
 * Wraps a PlaySourceView as a list entry whose view type is always 0.
 */
package de.talnedex.musicnavigator.ui.base.sources

import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.ui.base.ItemViewType

class SourceItem(val source: PlaySourceView) : ItemViewType {
    override val itemType: Int
        get() = 0
}
