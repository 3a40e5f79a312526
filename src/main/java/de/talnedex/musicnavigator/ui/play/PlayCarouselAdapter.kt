/*
 * Supplies a ViewPager2 with one fragment per queue row, each built with the adapter's current
 * media type. Item ids are hashes of each row's index and path, and containsItem recomputes them
 * the same way to decide which existing fragments still belong to the list. Both setters replace
 * their state and trigger a full data-set refresh.
 */
package de.talnedex.musicnavigator.ui.play

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.ui.ThemeUtils

import timber.log.Timber

class PlayCarouselAdapter(fragment: Fragment, private val themeUtils: ThemeUtils) :
    FragmentStateAdapter(fragment)
{
    /**
     * Replaced as a whole by setItems; pager positions index straight into this list.
     */
    private var items: List<BrowseRowView> = emptyList<BrowseRowView>()
    private var mediaType: MediaTypeView = MediaTypeView.NONE

    override fun createFragment(position: Int): Fragment {
        return PlayCarouselItemFragment.newInstance(items[position], mediaType)
    }

    // Item ids are derived from the row's index and path
    override fun getItemId(position: Int) = items[position].run {
        "${index}_${path}".hashCode().toLong()
    }

    override fun getItemCount(): Int = items.size

    override fun containsItem(itemId: Long): Boolean =
        items.any { itemId == "${it.index}_${it.path}".hashCode().toLong() }

    fun setItems(rows: List<BrowseRowView>) {
        Timber.v("setItems: queue PlayCarouselItemFragment")
        items = rows
        notifyDataSetChanged()
    }

    /**
     * Only fragments created after this call receive the new value through createFragment.
     */
    fun setCurrentMediaType(value: MediaTypeView) {
        Timber.v("setCurrentMediaType: queue")
        mediaType = value
        notifyDataSetChanged()
    }
}
