/*
 * Shows a list of context-menu actions in which a folder action can expand to reveal indented
 * child actions beneath it. The full list, hidden children included, lives in items, and only
 * entries with show set are counted and bound. Adapter positions therefore index the filtered
 * list. The first click on a folder with no children reports it through the click callback and
 * shows a loading view; addActions then inserts the children after it. Later clicks on that folder
 * go through updateFolder, which toggles it open or closed. onItemClick must be called before any
 * enabled row is clicked.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import de.talnedex.musicnavigator.presentation.model.ContextActionIconView
import de.talnedex.musicnavigator.presentation.model.ContextActionIconView.*
import de.talnedex.musicnavigator.presentation.model.ContextActionTypeView.FOLDER
import de.talnedex.musicnavigator.presentation.model.ContextActionView
import de.talnedex.musicnavigator.ui.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.context_menu_item.*

import timber.log.Timber

class ContextMenuAdapter : RecyclerView.Adapter<ContextMenuAdapter.ContextMenuViewHolder>() {

    /**
     * Set by onItemClick; because it is lateinit, a click that reaches the callback before it is
     * set throws UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickAction: (ContextActionView) -> Unit
    /**
     * Every action in display order, hidden ones included; children sit directly after their
     * parent.
     */
    private val items = ArrayList<ContextActionView>()

    fun onItemClick(action: (ContextActionView) -> Unit) {
        onItemClickAction = action
    }

    fun setActions(actions: List<ContextActionView>) {
        items.clear()
        items.addAll(actions)
        notifyDataSetChanged()
    }

    /**
     * Turns the parent into an expanded folder that lists its children's keys and inserts the
     * children, flagged as child rows, right after it. For example, a parent at index 2 with two
     * children puts them at indices 3 and 4. If no item has parentActionId, only an error is
     * logged.
     */
    fun addActions(actions: List<ContextActionView>, parentActionId: String) {
        val parentActionIndex = items.indexOfFirst { it.actionKey == parentActionId }
        if (parentActionIndex != -1) {
            val parentAction = items[parentActionIndex]
            items[parentActionIndex] = parentAction.copy(type = FOLDER, expanded = true, childActions = actions.map { it.actionKey })
            items.addAll(parentActionIndex + 1, actions.map { it.copy(isChild = true) })
            notifyDataSetChanged()
        } else Timber.e("addActions: No parent action found!!!")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ContextMenuViewHolder = ContextMenuViewHolder(parent)

    /**
     * Counts only shown entries, and onBindViewHolder filters in the same way so that positions
     * match; both refilter the whole list on every call.
     */
    override fun getItemCount() = items.filter { it.show }.size
    override fun onBindViewHolder(holder: ContextMenuViewHolder, position: Int) {
        val filteredActions = items.filter { it.show }
        holder.bind(filteredActions[position])
    }

    /**
     * Flips expanded on the folder and flips show on every item whose key is listed in its
     * childActions. Clicking a shown, expanded folder hides its children, and a second click shows
     * them again. bind calls this only for folders whose childActions is non-null.
     */
    fun updateFolder(action: ContextActionView) {
        val newActions = items.map { originalAction ->
            when {
                originalAction.actionKey == action.actionKey -> {
                    originalAction.copy(expanded = !originalAction.expanded)
                }
                // Children are matched by actionKey, so any item anywhere in the list whose key is
                // listed here is toggled.
                action.childActions!!.contains(originalAction.actionKey) -> {
                    originalAction.copy(show = !originalAction.show)
                }
                else -> originalAction
            }
        }
        items.clear()
        items.addAll(newActions)
        notifyDataSetChanged()
    }

    inner class ContextMenuViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.context_menu_item, parent, false)),
        LayoutContainer {

        override val containerView: View = itemView

        /**
         * Rows are recycled, so each bind resets every piece of view state: offset, loading view,
         * arrow, alpha and click listener.
         */
        fun bind(action: ContextActionView) {
            actionName.text = action.name
            actionIcon.setImageResource(getActionIcon(action.icon))
            setEnabled(action.enabled)
            childOffset.visibility = if (action.isChild) View.VISIBLE else View.GONE
            if (action.type == FOLDER) {
                loadingView.visibility = View.GONE
                expand.visibility = View.VISIBLE
                expand.isSelected = action.expanded
            } else {
                expand.visibility = View.GONE
                loadingView.visibility = View.GONE
            }
            if (action.enabled) {
                itemView.setOnClickListener {
                    // While the loading view is showing, further clicks are ignored, so the
                    // children are not requested twice.
                    if (loadingView.visibility == View.VISIBLE) {
                        return@setOnClickListener
                    }
                    if (action.type != FOLDER) {
                        onItemClickAction.invoke(action)
                    } else if (action.childActions == null) {
                        onItemClickAction.invoke(action)
                        loadingView.visibility = View.VISIBLE
                        expand.visibility = View.GONE
                    } else {
                        updateFolder(action)
                    }
                }
            } else {
                // Clearing the listener stops a recycled row from keeping the listener of an
                // earlier enabled action.
                itemView.setOnClickListener(null)
            }
        }

        @DrawableRes
        private fun getActionIcon(icon: ContextActionIconView): Int {
            // The when is used as an expression over an enum, so it must stay exhaustive: a new
            // ContextActionIconView constant needs a branch here.
            return when (icon) {
                DEFAULT -> R.drawable.ic_context_action
                ADD_ALL_TO_PLAYLIST -> R.drawable.ic_add_all_to_playlist
                ADD_TO_FAV -> R.drawable.ic_add_to_fav
                ADD_TO_PLAYLIST -> R.drawable.ic_add_to_playlist
                ADD_TO_PRESETS -> R.drawable.ic_add_to_presets
                ADD_TRACK_NEXT -> R.drawable.ic_add_track_next
                ADD_LIST_NEXT -> R.drawable.ic_add_tracks_next
                DELETE_PLAYLIST -> R.drawable.ic_delete_playlist
                NEW_PLAYLIST -> R.drawable.ic_new_playlist
                QUEUE_ADD_TRACK -> R.drawable.ic_queue_add_track
                QUEUE_ADD_LIST -> R.drawable.ic_queue_add_tracks
                REMOVE_FROM_FAV -> R.drawable.ic_remove_from_fav
                REMOVE_FROM_PLAYLIST -> R.drawable.ic_remove_from_playlist
                REMOVE_FROM_PRESETS -> R.drawable.ic_remove_from_presets
                RENAME_PLAYLIST -> R.drawable.ic_rename_list
                SHOW_ALBUM -> R.drawable.ic_show_album
                SHOW_ARTIST -> R.drawable.ic_show_artist
                FILTER -> R.drawable.ic_filter_list
                RESCAN -> R.drawable.ic_refresh
            }
        }

        private fun setEnabled(enabled: Boolean) {
            // Disabled rows dim their name and icon to 35% opacity.
            val alpha = if (enabled) 1f else 0.35f
            actionName.alpha = alpha
            actionIcon.alpha = alpha
        }
    }
}
