package de.talnedex.musicnavigator.presentation.model

/**
 * Expandable source category section with its current expansion state.
 */
class SourceCategoryView(val type: CategoryType, var isExpanded: Boolean)
