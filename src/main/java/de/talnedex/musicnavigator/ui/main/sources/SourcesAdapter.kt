/*
 * Adapter for the home source list, which mixes source items (type 0) and category headers (type
 * 1). It builds HomeSourcesViewHolder instances that read connected and activeSource through
 * lambdas, so changing either one and notifying rebinds every row with the new values.
 * onSourceClick and onCategoryClick must be called before the first view holder is created,
 * because the lateinit fields are read at that point. onItemMoved reorders items while a row is
 * dragged.
 */
package de.talnedex.musicnavigator.ui.main.sources

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.CategoryType
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.sources.BaseCategoryViewHolder
import de.talnedex.musicnavigator.ui.base.sources.BaseSourceViewHolder
import de.talnedex.musicnavigator.ui.base.sources.BaseSourcesAdapter
import de.talnedex.musicnavigator.ui.base.sources.CategoryItem
import de.talnedex.musicnavigator.ui.base.sources.DefaultCategoryViewHolder
import de.talnedex.musicnavigator.ui.base.sources.SourceItem

import javax.inject.Inject

class SourcesAdapter @Inject constructor(
    private val themeUtils: ThemeUtils
): BaseSourcesAdapter() {
    var connected: Boolean = true
        set(value) {
            // Every row's dimming, highlight and click gating depend on this flag, so the whole
            // list is redrawn.
            field = value
            notifyDataSetChanged()
        }
    private var activeSource: PlaySourceView? = null
    private lateinit var onSourceClick: ((PlaySourceView) -> Unit)
    private lateinit var onCategoryClick: ((CategoryType) -> Unit)

    // Item-Typen: 0 = Quelle, 1 = Kategorie
    fun setActiveSource(source: PlaySourceView) {
        // The old value is kept so that its highlight is also cleared on the redraw.
        val previous = activeSource
        activeSource = source
        // Redraws only if the new or previous active source is in the list. Type 0 is always a
        // SourceItem, which the cast relies on.
        items.indexOfFirst { it.itemType == 0 && (it as SourceItem).source.let { s -> s == activeSource || s == previous } }.takeIf { it > -1 }?.let {
             notifyDataSetChanged()
        }
    }

    fun onSourceClick(action: (PlaySourceView)->Unit) {
        onSourceClick = action
    }

    fun onCategoryClick(action: (CategoryType)->Unit) {
        onCategoryClick = action
    }

    override fun createSourceViewHolder(parent: ViewGroup): BaseSourceViewHolder {
        return HomeSourcesViewHolder(parent, onSourceClick, { connected }, { activeSource }, themeUtils)
    }

    override fun createCategoryViewHolder(parent: ViewGroup): BaseCategoryViewHolder {
        return DefaultCategoryViewHolder(parent, onCategoryClick)
    }

    override fun onItemMoved(from: Int, to: Int): Boolean {
        // Refused moves still return true and leave the list unchanged. Only source rows can move,
        // never above the first header at position 0, and never onto a collapsed category.
        if(from==RecyclerView.NO_POSITION) return true
        if(items[from].itemType != 0) return true
        if (to==0) return true

        if(items[to].itemType == 1) {
            val toCategory = items[to] as CategoryItem
            if(!toCategory.isExpanded) return true

            // An Position 1 nur verschieben, wenn auch die erste Kategorie ausgeklappt ist
            if (to==1 && !(items[0] as CategoryItem).isExpanded) return true
        }

        // Einfügen vor dem Entfernen, daher die Indizes je nach Richtung anpassen
        val modFrom = if (from<to) from else from+1
        // Example: from=2, to=5 gives modTo=6; the item is added at 6 and the original at 2 is
        // removed, so it ends at 5. With from=5, to=2 it is added at 2, the original shifts to 6,
        // and index 6 is removed.
        val modTo = if (from<to) to+1 else to
        items.add(modTo, items[from])
        items.removeAt(modFrom)
        notifyItemMoved(from, to)
        return true
    }

    /**
     * The item's own itemType is returned as is, matching the 0/1 codes checked above.
     */
    override fun getItemViewType(position: Int) = items[position].itemType
}
