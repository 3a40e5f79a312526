/*
 * Supplies a ViewPager with up to two pages: a list of actions backed by one ContextMenuAdapter,
 * and an info page built from row info. A page exists only while it has content. The two enabled
 * flags therefore decide both the page count and which page sits at position 0, and each setter
 * updates its flag before calling notifyDataSetChanged. Pages are inflated fresh in
 * instantiateItem, and the same view object is returned, removed and compared as the page key.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import de.talnedex.musicnavigator.presentation.model.ContextActionView
import de.talnedex.musicnavigator.presentation.model.RowInfoView
import de.talnedex.musicnavigator.ui.R

import timber.log.Timber

class ContextMenuPagerAdapter(
    private val context: Context
) :
    PagerAdapter() {

    /**
     * Held here so the info tab can be filled whenever it is inflated.
     */
    private var targetInfo: List<RowInfoView> = listOf()
    private var actionEnabled = true
    private var infoEnabled = true
    /**
     * A single instance lives as long as the pager and is attached to every actions tab inflated,
     * so calls to setActions and addActions reach the shown list through it.
     */
    private val actionsAdapter: ContextMenuAdapter = ContextMenuAdapter()


    fun setActions(actions: List<ContextActionView>) {
        actionsAdapter.setActions(actions)
        // An empty list removes the actions tab, which moves the info tab to position 0.
        actionEnabled = actions.isNotEmpty()
        notifyDataSetChanged()
    }

    fun addActions(actions: List<ContextActionView>, parentActionId: String) {
        actionsAdapter.addActions(actions, parentActionId)
        // An added batch can show the actions tab, but an empty batch keeps earlier actions visible.
        actionEnabled = actionEnabled || actions.isNotEmpty()
        notifyDataSetChanged()
    }

    fun onActionClick(action: (ContextActionView) -> Unit) {
        actionsAdapter.onItemClick(action)
    }

    fun setInfo(info: List<RowInfoView>) {
        targetInfo = info
        infoEnabled = info.isNotEmpty()
        notifyDataSetChanged()
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // With both flags on, 0 is actions and 1 is info. With actions off, 0 is info. For
        // example, setActions(emptyList()) with info present gives a count of 1, and position 0
        // inflates info. getCount only allows position 1 when info is enabled, so the throw is
        // reached only for positions outside the count.
        val layout: View = when {
            position == 0 && actionEnabled -> inflateActionsTab(container, inflater)
            position == 0 && !actionEnabled -> inflateInfoTab(container, inflater)
            position == 1 && infoEnabled -> inflateInfoTab(container, inflater)
            else -> throw IllegalArgumentException("No tabs to inflate!!!")
        }
        container.addView(layout)
        return layout
    }


    private fun inflateActionsTab(container: ViewGroup, inflater: LayoutInflater): View {
        Timber.v("inflateActionsTab: ")
        val layout = inflater.inflate(R.layout.context_actions_tab, container, false)
        val contextActionsView = layout.findViewById<RecyclerView>(R.id.contextActions)
        // Each inflation creates a new RecyclerView, which needs its own layout manager.
        contextActionsView.layoutManager = LinearLayoutManager(contextActionsView.context)
        contextActionsView.adapter = actionsAdapter
        return layout
    }

    private fun inflateInfoTab(container: ViewGroup, inflater: LayoutInflater): View {
        Timber.v("inflateInfoTab: ")
        val layout = inflater.inflate(R.layout.context_info_tab, container, false)
        val infoView = layout.findViewById<ContextInfoView>(R.id.infoContent)
        // Shows the info held when the tab is inflated.
        infoView.updateInfo(targetInfo)
        return layout
    }

    /**
     * Removes the exact view that instantiateItem added and returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        container.removeView((`object` as View))


    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view == `object`


    /**
     * Each enabled flag adds one page. A count of 0 means no page is instantiated, so
     * instantiateItem's throw is never reached.
     */
    override fun getCount(): Int =
        when {
            actionEnabled && infoEnabled -> 2
            !actionEnabled && !infoEnabled -> 0
            else -> 1
        }
}
