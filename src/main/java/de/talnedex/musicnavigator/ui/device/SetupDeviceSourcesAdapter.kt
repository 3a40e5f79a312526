/*
 * Adapter for the setup grid. It creates setup-specific source holders and default category
 * holders, and passes ignoreEmptyCategories = false to the base adapter. The click handlers are
 * lateinit lambdas that the registration methods set. They are read when a holder is created, so
 * all three must be registered before the first holder exists, or an
 * UninitializedPropertyAccessException is thrown.
 */
package de.talnedex.musicnavigator.ui.device

import android.view.ViewGroup

import de.talnedex.musicnavigator.presentation.model.CategoryType
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.sources.BaseCategoryViewHolder
import de.talnedex.musicnavigator.ui.base.sources.BaseSourceViewHolder
import de.talnedex.musicnavigator.ui.base.sources.BaseSourcesAdapter
import de.talnedex.musicnavigator.ui.base.sources.DefaultCategoryViewHolder

import javax.inject.Inject

class SetupDeviceSourcesAdapter @Inject constructor(
    private val themeUtils: ThemeUtils
) : BaseSourcesAdapter(ignoreEmptyCategories = false) {

    /**
     * Each holder captures the lambdas current at its creation. Registering a callback again later
     * affects only holders created afterwards.
     */
    override fun createSourceViewHolder(parent: ViewGroup): BaseSourceViewHolder =
        SetupSourceViewHolder(parent, onSourceClick, onCustomIconClick, themeUtils)

    override fun createCategoryViewHolder(parent: ViewGroup): BaseCategoryViewHolder =
        DefaultCategoryViewHolder(parent, onCategoryClick, false)

    private lateinit var onSourceClick: ((source: PlaySourceView) -> Unit)
    private lateinit var onCustomIconClick: ((source: PlaySourceView) -> Unit)
    private lateinit var onCategoryClick: ((type: CategoryType) -> Unit)

    fun onSourceClick(callback: (source: PlaySourceView) -> Unit) {
        onSourceClick = callback
    }

    fun onCustomIconClicked(callback: (source: PlaySourceView) -> Unit) {
        onCustomIconClick = callback
    }

    fun onCategoryClick(callback: (category: CategoryType) -> Unit) {
        onCategoryClick = callback
    }
}
