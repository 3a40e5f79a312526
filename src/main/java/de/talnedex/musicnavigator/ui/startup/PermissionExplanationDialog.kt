/*
 * Shows a dialog that explains a permission. Its message comes from a string resource, with the
 * app name put into it, and is rendered as HTML. The OK button dismisses the dialog. Dismissing
 * runs an optional action supplied by the caller before the base handling.
 */
package de.talnedex.musicnavigator.ui.startup

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View

import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment

import kotlinx.android.synthetic.main.explanation_dialog.*

class PermissionExplanationDialog: BaseSimpleDialogFragment() {

    override fun getLayoutId():Int
    {
        return R.layout.explanation_dialog
    }

    // Stays null until setOnDismissAction is called, in which case dismissing runs no action.
    private var onDismissAction : (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name is substituted before HTML parsing, so any markup in it is parsed too.
        val message = getString(R.string.location_explanation_msg).replace("%appname%", getString(R.string.internal_app_name))
        messageText.text = Html.fromHtml(message)
        // Only outside touches are blocked; other ways of closing the dialog still reach
        // onDismiss.
        dialog?.setCanceledOnTouchOutside(false)
        okButton.setOnClickListener {
            dismiss()
        }
    }

    fun setOnDismissAction(action: () -> Unit) {
        onDismissAction = action
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissAction?.invoke()
        super.onDismiss(dialog)
    }

    override fun getFragmentHeightResId():Int
    {
        return R.dimen.permission_explanation_height
    }

    override fun getFragmentWidthResId():Int
    {
        return R.dimen.permission_explanation_width
    }



}
