/*
 * A horizontal RecyclerView adapter that shows a form field's options with a single selection.
 * `setItems` copies the options and derives the initial selection from the field's current value.
 * A tap on a row sets `selectedOption` and rebinds every row. `getSelectedOptionKey` turns that
 * index back into an option key, and the selected row is drawn fully opaque while the others are
 * dimmed.
 */
package de.talnedex.musicnavigator.ui.browse.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.FormFieldView
import de.talnedex.musicnavigator.ui.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.search_filter_item.*

class FilterOptionsAdapter : RecyclerView.Adapter<FilterOptionsAdapter.FilterViewHolder>() {

    // Index into `options`, where -1 means nothing is selected.
    var selectedOption: Int = -1
        private set

    private var options: List<Option> = emptyList()

    data class Option(val key: String, val value: String)

    fun setItems(field: FormFieldView) {
        // The `!!` throws NullPointerException when the field has no options list.
        options = field.options!!.map { Option(it.key, it.value) }

        // With keys [all, tracks]: value "tracks" gives 1, value "x" gives -1 because
        // `indexOfFirst` finds nothing, and a null value gives 0.
        selectedOption = field.value?.let { value ->
            options.indexOfFirst { it.key == value }
        } ?: 0

        notifyDataSetChanged()
    }

    fun getSelectedOptionKey(): String {
        // The -1 case returns an empty string instead of indexing the list.
        if (selectedOption == -1) return ""
        return options[selectedOption].key
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(parent)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(options[position], position)
    }

    inner class FilterViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.search_filter_item,
                    parent,
                    false
            )
    ), LayoutContainer {

        override val containerView: View? = itemView

        fun bind(option: Option, position: Int) {
            setSelected(position == selectedOption)
            optionName.text = option.value
            optionIcon.setImageResource(getOptionIcon(option.key))
            // The listener captures the position bound at this moment, which stays correct because
            // every selection change rebinds all rows.
            itemView.setOnClickListener { selectOption(position) }
        }

        private fun setSelected(selected: Boolean) {
            itemView.isSelected = selected
            // Unselected rows drop to 35% opacity on both the icon and the name.
            val alpha = if (selected) 1.0f else 0.35f
            optionIcon.alpha = alpha
            optionName.alpha = alpha
        }

        private fun getOptionIcon(key: String): Int {
            // Any unlisted key shares the "all" search icon.
            return when (key) {
                "all" -> R.drawable.ic_search_option
                "tracks" -> R.drawable.ic_music_track
                "albums" -> R.drawable.ic_album_folder
                "artists" -> R.drawable.ic_artist_folder
                "playlists" -> R.drawable.ic_playlist_folder
                else -> R.drawable.ic_search_option
            }
        }
    }

    internal fun selectOption(position: Int) {
        selectedOption = position
        // A full refresh is needed so that the previously selected row is rebound and loses its
        // highlight too.
        notifyDataSetChanged()
    }
}
