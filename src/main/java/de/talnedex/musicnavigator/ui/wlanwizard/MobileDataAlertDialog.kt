/*
 * Shows the mobile-data alert text in the shared explanation layout, sized from dimension
 * resources, and runs an optional callback when it is dismissed.
 */
package de.talnedex.musicnavigator.ui.wlanwizard

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment

class MobileDataAlertDialog : BaseSimpleDialogFragment() {

	/**
	 * Kept only in this instance's field, so a recreated fragment has no action until one is set
	 * again.
	 */
	private var onDismissAction: (() -> Unit)? = null

	override fun getFragmentWidthResId() = R.dimen.context_alert_width
	override fun getFragmentHeightResId() = R.dimen.mobile_data_alert_height

	override fun getLayoutId() = R.layout.explanation_dialog

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<TextView>(R.id.messageText).text = getString(R.string.mobile_data_alert_msg)
		// The dialog can be null, so it is checked before use.
		val dialog = dialog
		if (dialog != null) {
			// Touches outside the dialog do not close it, so the ok button is the way to close it.
			dialog.setCanceledOnTouchOutside(false)
		}
		requireView().findViewById<ImageButton>(R.id.okButton).setOnClickListener { dismiss() }
	}

	fun setOnDismissAction(action: () -> Unit) {
		onDismissAction = action
	}

	override fun onDismiss(dialog: DialogInterface) {
		// The action runs before the base dismissal handling.
		onDismissAction?.invoke()
		super.onDismiss(dialog)
	}
}
