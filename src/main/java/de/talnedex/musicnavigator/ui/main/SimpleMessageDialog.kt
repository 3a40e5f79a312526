/*
 * Shows a dialog with a title and a message that closes on nearly any interaction. newInstance
 * stores both strings in the fragment's arguments, and onViewCreated reads them back into the two
 * text views. The OK button, a tap on the root layout, back, or a touch outside all dismiss it.
 */
package de.talnedex.musicnavigator.ui.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment

class SimpleMessageDialog : BaseSimpleDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Both values are null when the fragment has no arguments, for example if it was built
        // without newInstance.
        val message = getMessage()
        val title = message.first
        val text = message.second

        requireView().findViewById<TextView>(R.id.messageTitle).text = title
        requireView().findViewById<TextView>(R.id.messageText).text = text

        requireView().findViewById<ImageButton>(R.id.okButton).setOnClickListener {
            dismiss()
        }

        // The root layout covers the whole dialog, so a tap anywhere on it dismisses, not just a
        // tap on OK.
        requireView().findViewById<ConstraintLayout>(R.id.dialogRoot).setOnClickListener {
            dismiss()
        }

        // The safe calls skip these settings when no dialog has been created.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun getMessage(): Pair<String?, String?> {
        return Pair(arguments?.getString(ARG_TITLE), arguments?.getString(ARG_MESSAGE))
    }

    override fun getFragmentHeightResId(): Int {
        return R.dimen.context_alert_height
    }
    override fun getFragmentWidthResId(): Int {
        return R.dimen.context_alert_width
    }

    override fun getLayoutId(): Int {
        return R.layout.context_menu_message_dialog
    }

    companion object {

        /**
         * These keys link newInstance to getMessage; renaming one without the other leaves the
         * text views empty.
         */
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        /**
         * Passing data through the arguments bundle, not constructor parameters, lets Android
         * restore the title and message when it recreates the fragment.
         */
        fun newInstance(title: String, message: String)  : SimpleMessageDialog {
            val fragment = SimpleMessageDialog()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }
}
