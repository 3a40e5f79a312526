/*
 * Flattens a map of source categories into one RecyclerView list of header rows and source rows,
 * and supports dragging sources within it. setSourcesList rebuilds the items list that every other
 * method reads, and subclasses supply the concrete view holders, chosen by each item's itemType.
 * onItemMoved reorders items during a drag. shouldInvertFavorite and getSourcesPosition turn
 * adapter positions around the last category header into whether a move crossed it and into source
 * indexes without headers.
 */
package de.talnedex.musicnavigator.ui.base.sources

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.CategoryType
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.presentation.model.SourceCategoryView
import de.talnedex.musicnavigator.ui.base.ItemViewType
import de.talnedex.musicnavigator.ui.base.recyclerViewHelpers.ItemTouchHelperAdapter

import java.util.LinkedHashMap
import java.util.LinkedList

abstract class BaseSourcesAdapter(private val ignoreEmptyCategories: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    object ItemTypes {
        const val SOURCE = 0
        const val CATEGORY = 1
    }

    /**
     * Header and source rows in display order; collapsed categories contribute only their header.
     */
    protected var items = LinkedList<ItemViewType>()

    fun setSourcesList(newItems: LinkedHashMap<SourceCategoryView, LinkedList<PlaySourceView>>) {
        items.clear()
        newItems.forEach { (category, sources) ->
            if (category.type == CategoryType.OTHERS && sources.size == 0 && ignoreEmptyCategories) {
                return@forEach
            }
            items.add(CategoryItem(category.type, category.isExpanded))
            if (category.isExpanded) items.addAll(sources.map { SourceItem(it) })
        }
        notifyDataSetChanged()
    }

    abstract fun createSourceViewHolder(parent: ViewGroup): BaseSourceViewHolder
    abstract fun createCategoryViewHolder(parent: ViewGroup): BaseCategoryViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemTypes.SOURCE -> createSourceViewHolder(parent)
            else -> createCategoryViewHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (getItemViewType(position) == ItemTypes.SOURCE)
            (holder as BaseSourceViewHolder).bind(item as SourceItem)
        else
            (holder as BaseCategoryViewHolder).bind(item as CategoryItem)
    }

    /**
     * Every branch returns true, including those that leave the list unchanged.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) : Boolean {
        if(fromPosition == -1) return true //no change

        val movedItem = items[fromPosition]

        //only sources can be moved, and not to position 0
        if(movedItem.itemType != ItemTypes.SOURCE || toPosition == 0) {
            return true
        }

        //move over to position where category view holder is, but category
        //collapsed, i.e. sources not visible
        if(items[toPosition].itemType == ItemTypes.CATEGORY
            && !((items[toPosition] as CategoryItem)).isExpanded){
            return true
        }

        //move over category directly below a collapsed first category
        if(toPosition == 1 && items[toPosition].itemType == ItemTypes.CATEGORY &&
            !(items[0] as CategoryItem).isExpanded ){
            return true
        }

        // Inserting before removing keeps the indexes simple. Moving down from 2 to 4 inserts at
        // 5, then removes index 2, leaving the item at 4. Moving up from 4 to 1 inserts at 1,
        // which shifts the original to 5, then removes index 5.
        var draggedSetToPosition = if(fromPosition < toPosition) {
            fromPosition
        } else{
            fromPosition + 1
        }
        var targetPosition = if(fromPosition < toPosition){
            //move source down in list
            toPosition + 1
        } else{
            //move source up in list
                toPosition
        }
        items.add(targetPosition, movedItem)
        items.removeAt((draggedSetToPosition))
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * True when the move crosses or lands on the last category header. For example, with that
     * header at 3, moving from 2 to 4 or from 5 to 3 gives true, and moving from 1 to 2 gives
     * false.
     */
    fun shouldInvertFavorite(sourceFromPosition: Int, sourceToPosition: Int): Boolean {
        val curPosition = items.indexOfLast { it.itemType == ItemTypes.CATEGORY }
        return (sourceFromPosition <= curPosition && sourceToPosition >= curPosition)
                || (sourceToPosition <= curPosition && sourceFromPosition >= curPosition)
    }

    /**
     * Converts adapter positions into indexes in the sources without headers: positions above the
     * last header lose one for the first header, and the rest lose two. With rows [FAVORITE, s0,
     * s1, OTHERS, o0], moving from 4 to 1 yields (2, 0).
     */
    fun getSourcesPosition(sourceFromPosition: Int, sourceToPosition: Int): Pair<Int, Int> {
        var curPosition = items.indexOfLast { it.itemType == ItemTypes.CATEGORY }
        // A last header at 0 means only one category is shown, so every row counts as above it and
        // loses one.
        if(curPosition == 0){
            curPosition = itemCount //emulate empty favorites list
        }
        var fromPosition = if (sourceFromPosition == curPosition && sourceFromPosition <= sourceToPosition) {
            sourceFromPosition + 1   //drag down from category item
        } else sourceFromPosition

        fromPosition = when {
            sourceFromPosition < curPosition -> fromPosition - 1 //src in favorites
            else -> fromPosition - 2                             //src in others
        }

        var toPosition = when {
            sourceToPosition < curPosition -> sourceToPosition - 1 //dest in favorites list
            else -> sourceToPosition - 2                           //dest in others list
        }

        return Pair(fromPosition, toPosition)
    }

}
