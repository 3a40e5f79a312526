/*
 * Loads context menus for a queue row, browse row or browse list, runs the chosen action, and
 * hands results to the view through LiveData. Each show method records in fromQueue which side
 * produced the menu, then starts a use case with a private observer. invokeAction reads that flag
 * later to pick the queue or the browse client use case, so a show call is expected before any
 * invokeAction. Both observer classes share one error rule: auth and credentials failures pass on
 * their own message, and any other failure passes the translated fallback. The use cases are
 * disposed together when the ViewModel is cleared.
 */
package de.talnedex.musicnavigator.presentation.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.talnedex.musicnavigator.domain.interactor.BaseFlowableObserver
import de.talnedex.musicnavigator.domain.interactor.browse.GetContextMenu
import de.talnedex.musicnavigator.domain.interactor.browse.GetListContextMenu
import de.talnedex.musicnavigator.domain.interactor.browse.InvokeContextMenuAction
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueContextMenu
import de.talnedex.musicnavigator.domain.interactor.queue.InvokeQueueContextAction
import de.talnedex.musicnavigator.domain.model.AirableAuthException
import de.talnedex.musicnavigator.domain.model.AirableCredentialsException
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextMenu
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId
import de.talnedex.musicnavigator.presentation.mapper.BrowseListMapper
import de.talnedex.musicnavigator.presentation.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.presentation.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.presentation.model.BrowseListView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyView
import de.talnedex.musicnavigator.presentation.model.ContextActionView
import de.talnedex.musicnavigator.presentation.model.ContextMenuView

import javax.inject.Inject

import timber.log.Timber

/**
 * ViewModel that loads context menus and invokes their actions on the queue or browse client.
 */
class ContextMenuViewModel @Inject constructor(private val getContextMenu: GetContextMenu,
                                               private val getListContextMenu: GetListContextMenu,
                                               private val invokeContextMenuAction: InvokeContextMenuAction,
                                               private val getQueueContextMenu: GetQueueContextMenu,
                                               private val invokeQueueContextAction: InvokeQueueContextAction,
                                               private val translation: StringTranslation) : ViewModel()
{
    /**
     * If false the context menu was created outside of the queue view and calls need to be forwarded
     * to the browse client.
     */
    var fromQueue = false
    
    /**
     * Holds a mapped menu only while it is delivered: the observer sets the view and then null
     * right away, so observers of this field must ignore null.
     */
    val contextMenu = MutableLiveData<ContextMenuView>()
    /**
     * Keeps the last mapped reply; unlike contextMenu, it is not reset after delivery.
     */
    val contextMenuReply = MutableLiveData<ContextActionReplyView>()
    
    /**
     * Shared by menu loading and action invocation, so one observer sees both kinds of failure;
     * the value may be null when an auth or credentials exception carries no message.
     */
    val error = MutableLiveData<String>()
    
    /**
     * Creates a context menu for the queue {@param browseRow}.
     */
    fun showQueueContextMenu(browseRow: BrowseRowView)
    {
        // Set before execute so that invokeAction on the resulting menu goes to the queue use
        // case.
        fromQueue = true
        getQueueContextMenu.execute(ContextMenuResultObserver(contextMenu, error, translation.get(StringId.UNABLE_SHOW_CONTEXT_MENU)),
            BrowseRowMapper.mapFromView(browseRow))
    }
    
    /**
     * Creates a context menu for the {@param browseRow} using the browse client.
     */
    fun showContextMenu(browseRow: BrowseRowView)
    {
        // Sends later invokeAction calls to the browse client; the fallback text is translated
        // once on each call, before the request starts.
        fromQueue = false
        getContextMenu.execute(ContextMenuResultObserver(contextMenu, error, translation.get(StringId.UNABLE_SHOW_CONTEXT_MENU)),
            BrowseRowMapper.mapFromView(browseRow))
    }
    
    /**
     * Creates a context menu for the {@param browseList} using the browse client.
     */
    fun showListContextMenu(browseList: BrowseListView)
    {
        fromQueue = false
        // Reuses the row observer, so list menus reach the view through the same contextMenu
        // field.
        getListContextMenu.execute(ContextMenuResultObserver(contextMenu,
            error,
            translation.get(StringId.UNABLE_SHOW_CONTEXT_MENU)),
            BrowseListMapper.mapFromView(browseList))
    }
    
    /**
     * Invoke the {@param action} either on the queue or browse client, depending
     * on the source of the request (queue or browsing only).
     */
    fun invokeAction(action: ContextActionView)
    {
        // The flag reflects the most recent show call, not the menu the action came from, so
        // showing another menu before invoking changes the target.
        if (fromQueue)
        {
            invokeQueueContextAction.execute(InvokeActionResultObserver(contextMenuReply, error,
                translation.get(StringId.UNABLE_INVOKE_CONTEXT_ACTION)), ContextMenuMapper.mapFromActionView(action))
        }
        else
        {
            invokeContextMenuAction.execute(InvokeActionResultObserver(contextMenuReply, error,
                translation.get(StringId.UNABLE_INVOKE_CONTEXT_ACTION)), ContextMenuMapper.mapFromActionView(action))
        }
    }
    
    /**
     * Disposes each of the five use cases so that pending results no longer reach the LiveData
     * fields once the owner is gone.
     */
    override fun onCleared()
    {
        getContextMenu.dispose()
        getListContextMenu.dispose()
        invokeContextMenuAction.dispose()
        getQueueContextMenu.dispose()
        invokeQueueContextAction.dispose()
        super.onCleared()
    }
    
    private class ContextMenuResultObserver(private val contextMenu: MutableLiveData<ContextMenuView>,
                                            private val error: MutableLiveData<String>,
                                            private val errorMessage: String) : BaseFlowableObserver<ContextMenu>()
    {
        public override fun onNext(t: ContextMenu)
        {
            val view = ContextMenuMapper.mapToView(t)
            Timber.v("showContextMenu: $view")
            // Setting the view and then null gives the menu to active observers at once, then
            // clears it. An observer that becomes active later, for example after a configuration
            // change, then sees null instead of reopening the old menu.
            contextMenu.value = view
            contextMenu.value = null
        }
    
        public override fun onError(exception: Throwable)
        {
            Timber.e(exception, "showContextMenu/onError: $exception")
            exception.printStackTrace()
            // Example: an AirableAuthException with message m shows m, while any other exception
            // shows the UNABLE_SHOW_CONTEXT_MENU text passed in by the show method.
            error.value =
                if (exception is AirableAuthException || exception is AirableCredentialsException) exception.message else errorMessage
        }
    }
    
    private class InvokeActionResultObserver(private val contextMenuReply: MutableLiveData<ContextActionReplyView>,
                                            private val error: MutableLiveData<String>,
                                            private val errorMessage: String) : BaseFlowableObserver<ContextActionReply>()
    {
        public override fun onNext(t: ContextActionReply)
        {
            val view = ContextMenuMapper.mapFromActionReply(t)
            Timber.v("invokeAction: $view")
            // setValue must be called on the main thread, so this depends on the use case
            // delivering onNext there.
            contextMenuReply.value = view
        }
    
        public override fun onError(exception: Throwable)
        {
            Timber.e(exception, "invokeAction/onError: $exception")
            exception.printStackTrace()
            // Same rule as the menu observer, but the fallback is the UNABLE_INVOKE_CONTEXT_ACTION
            // text.
            error.value =
                if (exception is AirableAuthException || exception is AirableCredentialsException) exception.message else errorMessage
        }
    }
}
