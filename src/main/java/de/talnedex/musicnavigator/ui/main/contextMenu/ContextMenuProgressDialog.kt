/*
 * Shows a message with a running progress indicator while the message's first action runs, and
 * starts that action as soon as the view is created. The dialog cannot be cancelled and hides its
 * OK button until ContextMenuManager routes a completion reply to notifyCompletion. That call
 * stops the indicator, replaces the text with the completion message and lets the user close the
 * dialog.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import de.talnedex.musicnavigator.presentation.model.ContextMessageView
import de.talnedex.musicnavigator.ui.R

class ContextMenuProgressDialog : ContextMenuAlertDialog() {

    override fun getLayoutId(): Int = R.layout.context_menu_progress_dialog

    companion object {
        /**
         * Uses the same "message" argument key as the message dialog's factory.
         */
        fun newInstance(
            message: ContextMessageView
        ): ContextMenuProgressDialog {
            val dialog = ContextMenuProgressDialog()
            val bundle = Bundle()
            bundle.putParcelable("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = message!!

        requireView().findViewById<TextView>(R.id.messageTitle).let {
            it.text = message.title
        }
        requireView().findViewById<TextView>(R.id.messageText).let {
            it.text = message.text
        }

        requireView().findViewById<ImageButton>(R.id.okButton).let {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so showing it
            // later does not shift the dialog.
            it.visibility = View.INVISIBLE
        }

        // Back presses and outside touches are blocked, so the dialog stays until notifyCompletion
        // arrives.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // The action starts from onViewCreated, so it is invoked each time this fragment's view is
        // created. The message must carry at least one action.
        contextMenuViewModel.invokeAction(message.actions[0])

    }

    /**
     * requireView throws once the view is gone, so this works only while the dialog's view exists.
     */
    fun notifyCompletion(completionMessage: String) {
        requireView().findViewById<ProgressBar>(R.id.progressIndicator).let {
            it.visibility = View.GONE
        }

        requireView().findViewById<ImageButton>(R.id.okButton).let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                dismiss()
            }
        }

        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        requireView().findViewById<TextView>(R.id.messageText).let {
            it.text = completionMessage
        }
    }
}
