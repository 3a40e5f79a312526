/*
 * Shows a title and text taken from a ContextMessageView and offers no choice but to close. It
 * closes on the OK button, a tap on the root layout, back or a touch outside. Any of these
 * dismissals, while the view is alive, hands the message's first action to the shared view model,
 * so closing the dialog is what triggers that action. The viewDestroyed flag keeps the action from
 * also running when the view is torn down.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.os.Bundle
import android.content.DialogInterface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.talnedex.musicnavigator.presentation.model.ContextMessageView
import de.talnedex.musicnavigator.ui.R

class ContextMenuMessageDialog : ContextMenuAlertDialog() {

    companion object {
        /**
         * The message travels in the fragment arguments under the key "message", the same key the
         * progress dialog's factory uses, so the FragmentManager can recreate the fragment with
         * it.
         */
        fun newInstance(
            message: ContextMessageView
        ): ContextMenuMessageDialog {
            val dialog = ContextMenuMessageDialog()
            val bundle = Bundle()
            bundle.putParcelable("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails at once if no message is available, since every step below reads it.
        val message = message!!

        requireView().findViewById<TextView>(R.id.messageTitle).let {
            it.text = message.title
        }
        requireView().findViewById<TextView>(R.id.messageText).let {
            it.text = message.text
        }

        requireView().findViewById<ImageButton>(R.id.okButton).let {
            it.setOnClickListener {
                dismiss()
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.dialogRoot).let {
            it.setOnClickListener {
                dismiss()
            }
        }

        // Back presses and outside touches are dismissals too, so they also reach onDismiss and
        // run the action.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

    }

    /**
     * Starts false for each instance and is only ever set to true.
     */
    private var viewDestroyed = false

    override fun onDestroyView() {
        // Set before super.onDestroyView, so any onDismiss reached from the superclass teardown
        // already sees it.
        viewDestroyed = true
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal runs the first action, including one started by
        // ContextMenuManager.closeContextMenu, but not the view's teardown. The message must
        // carry at least one action.
        if (!viewDestroyed) contextMenuViewModel.invokeAction(message!!.actions[0])
        super.onDismiss(dialog)
    }


    override fun getLayoutId(): Int =
        R.layout.context_menu_message_dialog

}
