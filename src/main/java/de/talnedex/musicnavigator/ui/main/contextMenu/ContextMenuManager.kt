/*
 * Turns replies from context actions into dialog changes: the menu dialog is shown under one
 * fragment tag and follow-up alert dialogs (message, input, progress, confirmation) under another.
 * Neither dialog is kept in a field; each step looks it up again in the FragmentManager by tag, so
 * the two tags are the only state shared between calls. showContextMenuDialog opens the menu.
 * onContextActionReply then closes dialogs, swaps in an alert, updates the open menu or passes a
 * completion text to a running progress dialog, and tells its caller whether to stay. onError
 * closes both dialogs and shows a toast.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import de.talnedex.musicnavigator.presentation.model.ContextActionReplyCloseView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyCompletedView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyConfirmationView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyInputView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyMessageView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyProgressView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyRedirectView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyReloadRowsView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyShowFilterView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyUpdateContextMenuView
import de.talnedex.musicnavigator.presentation.model.ContextActionReplyView
import de.talnedex.musicnavigator.presentation.model.ContextMenuView
import de.talnedex.musicnavigator.presentation.model.ContextMessageView

import timber.log.Timber

class ContextMenuManager(private val fragmentManager: FragmentManager) {

    companion object {
        /**
         * The find methods cast whatever fragment carries these tags, so no fragment of another
         * type may be shown under them.
         */
        private const val CONTEXT_MENU_TAG = "context_menu"
        private const val CONTEXT_ALERT_TAG = "context_alert"
    }

    fun showContextMenuDialog(menu: ContextMenuView) {
        Timber.v("showContextMenuDialog: ")
        // Any earlier menu is dismissed first, so the new menu replaces it rather than joining it
        // under the same tag.
        findContextMenuDialog()?.dismiss()

        val dialog = ContextMenuDialog.newInstance(
            menu
        )
        dialog.show(fragmentManager, CONTEXT_MENU_TAG)
    }


    /**
     * Returns false for reload, filter and redirect replies, and for a close reply with
     * closeBrowse set. Every other reply keeps the default true. For example, a close reply with
     * closeBrowse false only dismisses the dialogs and returns true.
     */
    fun onContextActionReply(reply: ContextActionReplyView): Boolean {
        Timber.d("onContextActionReply: ${reply::class.java.simpleName}")
        var stay = true
        when (reply) {
            is ContextActionReplyCloseView -> {
                closeContextMenu()
                if (reply.closeBrowse) stay = false
            }

            is ContextActionReplyReloadRowsView -> {
                closeContextMenu()
                stay = false;
            }

            is ContextActionReplyShowFilterView -> {
                closeContextMenu()
                stay = false;
            }

            is ContextActionReplyRedirectView -> {
                closeContextMenu()
                stay = false;
            }

            is ContextActionReplyUpdateContextMenuView -> {
                // The open menu is changed in place. If no menu is found under the tag, the new
                // menu is dropped.
                findContextMenuDialog()?.updateMenu(reply.menu)
            }

            is ContextActionReplyMessageView -> {
                // Closing first also dismisses a previous alert. If that alert is a
                // ContextMenuMessageDialog, its onDismiss runs its first action before the new
                // alert is shown under the same tag.
                closeContextMenu()
                showContextMenuMessage(reply.message)
            }

            is ContextActionReplyInputView -> {
                closeContextMenu()
                showContextMenuInput(reply.message)
            }
            is ContextActionReplyProgressView -> {
                closeContextMenu()
                showContextMenuProgress(reply.message)
            }

            is ContextActionReplyConfirmationView -> {
                closeContextMenu()
                showContextMenuConfirmation(reply.message)
            }

            is ContextActionReplyCompletedView -> {
                // Nothing is closed here. Only a progress dialog under the alert tag reacts.
                notifyCompletion(reply.message)
            }
        }
        return stay
    }

    /**
     * The string is shown as the toast text after both dialogs are closed.
     */
    fun onError(exception: String, context: Context) {
        closeContextMenu()
        Toast.makeText(context, exception, Toast.LENGTH_SHORT).show()
    }


    private fun findContextMenuDialog(): ContextMenuDialog? {
        // Returns null only when no fragment has the tag. A fragment of another type under it
        // makes the cast throw.
        return fragmentManager.findFragmentByTag(CONTEXT_MENU_TAG)?.let { it as ContextMenuDialog }
    }

    private fun findContextMenuAlertDialog(): ContextMenuAlertDialog? {
        return fragmentManager.findFragmentByTag(CONTEXT_ALERT_TAG)
            ?.let { it as ContextMenuAlertDialog }
    }

    /**
     * Either dialog may be absent. Each one found is dismissed independently.
     */
    private fun closeContextMenu() {
        findContextMenuDialog()?.dismiss()
        findContextMenuAlertDialog()?.dismiss()
    }

    private fun showContextMenuMessage(message: ContextMessageView) {
        val dialog = ContextMenuMessageDialog.newInstance(
            message
        )
        dialog.show(fragmentManager, CONTEXT_ALERT_TAG)
    }

    private fun showContextMenuInput(message: ContextMessageView) {
        val dialog = ContextMenuInputDialog.newInstance(
            message
        )
        dialog.show(fragmentManager, CONTEXT_ALERT_TAG)
    }

    private fun showContextMenuProgress(message: ContextMessageView) {
        val dialog = ContextMenuProgressDialog.newInstance(
            message
        )
        dialog.show(fragmentManager, CONTEXT_ALERT_TAG)
    }

    private fun showContextMenuConfirmation(message: ContextMessageView) {
        val dialog = ContextMenuConfirmationDialog.newInstance(
            message
        )
        dialog.show(fragmentManager, CONTEXT_ALERT_TAG)
    }

    private fun notifyCompletion(message: String) {
        // Message, input and confirmation dialogs ignore completion. Only a
        // ContextMenuProgressDialog under the alert tag gets the text.
        when(val dialog = findContextMenuAlertDialog()){
            is ContextMenuProgressDialog -> {
                dialog.notifyCompletion(message)
            }
            else -> {}
        }
    }



}
