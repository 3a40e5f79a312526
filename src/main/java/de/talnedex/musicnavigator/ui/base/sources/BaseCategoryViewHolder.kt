/*
 * Base view holder for category header rows: it inflates the given layout into the parent without
 * attaching it, and exposes the root as containerView so subclasses can fill it in bind.
 */
package de.talnedex.musicnavigator.ui.base.sources

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

abstract class BaseCategoryViewHolder(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        )
    ),
    LayoutContainer {
    override val containerView: View
        get() = itemView

    abstract fun bind(categoryItem: CategoryItem)
}
