/*
 * Text-entry form of the context menu dialog: the message rides in the fragment arguments, the
 * view shows its title and prefilled text, and each button passes the message's first action of
 * its type to the context menu view model.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import de.talnedex.musicnavigator.presentation.model.ContextActionTypeView
import de.talnedex.musicnavigator.presentation.model.ContextMessageView
import de.talnedex.musicnavigator.ui.R

/**
 * Asks for a text (e.g. a playlist name): the message text is the prefilled value, and OK hands the
 * entered text on as the name and the value of the OK action.
 */
class ContextMenuInputDialog : ContextMenuAlertDialog() {

    companion object {
        /**
         * The message goes into the arguments, not a constructor parameter, so it is kept when the
         * system recreates the fragment.
         */
        fun newInstance(message: ContextMessageView): ContextMenuInputDialog {
            val dialog = ContextMenuInputDialog()
            val arguments = Bundle()
            arguments.putParcelable(ARG_MESSAGE, message)
            dialog.arguments = arguments
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.context_menu_input_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = message
        view.findViewById<TextView>(R.id.messageTitle).text = message.title
        val input = view.findViewById<EditText>(R.id.messageInput)
        input.setText(message.text)

        view.findViewById<ImageButton>(R.id.okButton).setOnClickListener {
            val name = input.text.toString()
            // With no OK action the click does nothing, and with several only the first is used;
            // input "Road trip" is sent as both name and value.
            message.actions.firstOrNull { it.type == ContextActionTypeView.OK }?.let {
                contextMenuViewModel.invokeAction(it.copy(name = name, value = name))
            }
        }

        view.findViewById<ImageButton>(R.id.cancelButton).setOnClickListener {
            // Cancel sends its action unchanged; without a CANCEL action the button does nothing.
            message.actions.firstOrNull { it.type == ContextActionTypeView.CANCEL }?.let {
                contextMenuViewModel.invokeAction(it)
            }
        }
    }
}
