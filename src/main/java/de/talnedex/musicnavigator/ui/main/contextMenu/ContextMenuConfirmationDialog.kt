/*
 * Shows a confirmation dialog with a message's title and text, and passes one of that message's
 * actions to the context menu view model when OK or Cancel is tapped. newInstance puts the message
 * into the fragment's arguments, and onViewCreated fills the layout from the inherited message
 * property.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import de.talnedex.musicnavigator.presentation.model.ContextActionTypeView
import de.talnedex.musicnavigator.presentation.model.ContextMessageView
import de.talnedex.musicnavigator.ui.R

class ContextMenuConfirmationDialog : ContextMenuAlertDialog() {

    companion object {
        /**
         * Stores the message in a Bundle under the key "message" and sets it as the fragment's
         * arguments.
         */
        fun newInstance(message : ContextMessageView) : ContextMenuConfirmationDialog {
            val dialog = ContextMenuConfirmationDialog()
            val arguments = Bundle()
            arguments.putParcelable("message", message)
            dialog.arguments = arguments
            return dialog
        }
    }

    private val layoutId = R.layout.context_menu_confirmation_dialog

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied into a local value once, so both click listeners capture this same message.
        val message = message
        val titleView = view.findViewById<TextView>(R.id.messageTitle)
        titleView.text = message.title
        val messageView = view.findViewById<TextView>(R.id.messageText)
        messageView.text = message.text

        val okButton = view.findViewById<ImageButton>(R.id.okButton)
        okButton.setOnClickListener {
            // Sends the first action of type INVOKE. The !! throws a NullPointerException on click
            // if the message has no such action.
            contextMenuViewModel.invokeAction(message.actions.firstOrNull {
                    action -> action.type == ContextActionTypeView.INVOKE
            }!!)
        }

        val cancelButton = view.findViewById<ImageButton>(R.id.cancelButton)
        cancelButton.setOnClickListener {
            // Sends the first action of type CANCEL. The !! throws on click if there is none.
            contextMenuViewModel.invokeAction(message.actions.firstOrNull {
                    action -> action.type == ContextActionTypeView.CANCEL
            }!!)
        }
    }
}
