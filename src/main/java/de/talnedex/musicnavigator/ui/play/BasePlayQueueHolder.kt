/*
 * Shared base for play-queue view holders, which each bind a row given the current index and queue
 * flag.
 */
package de.talnedex.musicnavigator.ui.play

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.BrowseRowView

import kotlinx.android.extensions.LayoutContainer

abstract class BasePlayQueueHolder(view: View): RecyclerView.ViewHolder(view), LayoutContainer {
    /**
     * Returns itemView, so synthetic view lookups in subclasses resolve inside this row's layout.
     */
    override val containerView: View? get() = itemView
    abstract fun bind(row: BrowseRowView, currentIndex: Int, programQueue: Boolean)
}
