/*
 * Acts as a base for context-menu alert dialogs. It gives subclasses the activity-scoped
 * ContextMenuViewModel and the ContextMessageView passed in the arguments, stops taps outside the
 * dialog from dismissing it, and sizes it from dimension resources.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.model.ContextMessageView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment

abstract class ContextMenuAlertDialog : BaseSimpleDialogFragment() {

    companion object {
        const val ARG_MESSAGE = "message"
    }

    protected lateinit var contextMenuViewModel: ContextMenuViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the dialog shares one instance with the other screens of that
        // activity; subclasses must not read it before this runs.
        contextMenuViewModel = ViewModelProviders.of(activity!!).get(ContextMenuViewModel::class.java)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Throws if the arguments are missing or hold no parcelable under ARG_MESSAGE.
     */
    protected val message: ContextMessageView
        get() = arguments!!.getParcelable(ARG_MESSAGE)!!

    override fun getFragmentHeightResId() = R.dimen.context_alert_height
    override fun getFragmentWidthResId() = R.dimen.context_alert_width
}
