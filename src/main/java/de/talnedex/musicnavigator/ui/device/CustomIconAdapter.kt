/*
 * Fills a grid of icon choices for one play source: position 0 offers the source's own default
 * icon, and each later position maps to one SourceIconView constant in declaration order. A click
 * on any holder reports its choice through one callback that the owner registers with
 * onIconSelectAction, where null means the default icon.
 */
package de.talnedex.musicnavigator.ui.device

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.presentation.model.SourceIconView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.SourceIconProvider

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.setup_source_item.view.*

class CustomIconAdapter(private val source: PlaySourceView,
                        private val context: Context) : RecyclerView.Adapter<CustomIconAdapter.IconViewHolder>() {

    // This is set through onIconSelectAction and must be registered before any item is clicked,
    // because reading an unset lateinit property throws.
    private lateinit var onIconSelectAction: (SourceIconView?) -> Unit

    fun onIconSelectAction(action: (SourceIconView?) -> Unit) {
        onIconSelectAction = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        return IconViewHolder(parent)
    }

    // One extra item in front for the source's default icon
    override fun getItemCount(): Int = SourceIconView.values().size + 1

    // Positions after the default entry are shifted back by one, so position 3 binds
    // SourceIconView.values()[2].
    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        if (position == 0)
            holder.bindDefault(source)
        else
            holder.bind(SourceIconView.values()[position - 1])
    }

    inner class IconViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.setup_source_item, parent, false)), LayoutContainer {
        override val containerView: View
            get() = itemView

        /**
         * Custom icons show no caption. The name view is hidden and cleared because a recycled
         * holder may still carry the default entry's caption.
         */
        fun bind(icon: SourceIconView) {
            containerView.sourceIcon.setImageResource(SourceIconProvider.getCustomIconResId(icon))
            containerView.sourceName.visibility = View.GONE
            containerView.sourceName.text =  null
            itemView.setOnClickListener { onIconSelectAction.invoke(icon) }
        }

        fun bindDefault(source: PlaySourceView) {
            containerView.sourceIcon.setImageResource(SourceIconProvider.getSourceIconResId(source.mediaType))
            containerView.sourceName.visibility = View.VISIBLE
            containerView.sourceName.text =  context.getString(R.string.select_custom_icon_default)
            itemView.setOnClickListener { onIconSelectAction.invoke(null) }
        }

    }
}
