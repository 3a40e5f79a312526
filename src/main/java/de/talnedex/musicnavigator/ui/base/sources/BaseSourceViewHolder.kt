/*
 * Base view holder for source rows, inflating layoutId unattached to the parent; the adapter casts
 * SOURCE-type holders to it and calls bind with a SourceItem.
 */
package de.talnedex.musicnavigator.ui.base.sources

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

abstract class BaseSourceViewHolder(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)),
    LayoutContainer {
    override val containerView: View
        get() = itemView

    abstract fun bind(sourceItem: SourceItem)
}
