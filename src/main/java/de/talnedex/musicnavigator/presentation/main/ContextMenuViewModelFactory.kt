/*
 * Builds ContextMenuViewModel instances for a ViewModelProvider by passing through the five
 * injected use cases and the translation service. Each create call builds a new instance that gets
 * these same injected objects.
 */
package de.talnedex.musicnavigator.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.browse.GetContextMenu
import de.talnedex.musicnavigator.domain.interactor.browse.GetListContextMenu
import de.talnedex.musicnavigator.domain.interactor.browse.InvokeContextMenuAction
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueContextMenu
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeQueueContextAction
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import javax.inject.Inject

class ContextMenuViewModelFactory @Inject constructor(
    private val getContextMenu: GetContextMenu,
    private val getListContextMenu: GetListContextMenu,
    private val invokeContextMenuAction: InvokeContextMenuAction,
    private val getQueueContextMenu: GetQueueContextMenu,
    private val invokeQueueContextAction: InvokeQueueContextAction,
    private val translation: StringTranslation) : ViewModelProvider.Factory
{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T
    {
        // isAssignableFrom is true for ContextMenuViewModel itself or any of its supertypes.
        // Asking for ContextMenuViewModel or for ViewModel both return a new instance, and any
        // other class reaches the exception.
        if (modelClass.isAssignableFrom(ContextMenuViewModel::class.java)) {
            return ContextMenuViewModel(getContextMenu, getListContextMenu,
                invokeContextMenuAction, getQueueContextMenu, invokeQueueContextAction,
                translation) as T
        }
        
        // Any other requested class fails here, so the unchecked cast never returns the wrong
        // type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
