/*
 * Shows a cancelable dialog with the empty-playlist message that the OK button, a tap on the
 * dialog root, back or an outside touch dismisses. onDismiss asks the activity-scoped
 * MainActivityViewModel to close the play screen. viewDestroyed suppresses that request once the
 * view has been torn down.
 */
package de.talnedex.musicnavigator.ui.play

import android.os.Bundle
import android.content.DialogInterface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment

class PreloadErrorFragment : BaseSimpleDialogFragment() {


    /**
     * Obtained from the activity scope in onViewCreated, so it is the same instance other
     * fragments of that activity get.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Cleared on each view creation and set in onDestroyView, so onDismiss can tell teardown from
     * a user dismissal.
     */
    private var viewDestroyed = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDestroyed = false

        mainActivityViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)

        this.view!!.findViewById<TextView>(R.id.messageText).text = getString(R.string.empty_playlist_message)

        this.view!!.findViewById<ImageButton>(R.id.okButton).setOnClickListener {
            dismiss()
        }

        this.view!!.findViewById<ConstraintLayout>(R.id.dialogRoot).setOnClickListener {
            dismiss()
        }

        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroyView() {
        // Set before super so that any onDismiss reached during the base teardown already sees the
        // view as destroyed.
        viewDestroyed = true
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every way the user dismisses this dialog also closes the play screen.
        if (!viewDestroyed) {
            mainActivityViewModel.closePlayScreen()
        }
        super.onDismiss(dialog)
    }

    override fun getLayoutId(): Int = R.layout.context_menu_message_dialog

    override fun getFragmentHeightResId(): Int = R.dimen.context_alert_height

    override fun getFragmentWidthResId(): Int = R.dimen.context_alert_width
}
