/*
 * Confirmation dialog for powering off. Cancel only dismisses it. The power button runs the action
 * passed to setPowerOffAction and then dismisses the dialog. The action is held only in a field,
 * so it must be set before the user taps the button.
 */
package de.talnedex.musicnavigator.ui.main.sources

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerDialogFragment

import timber.log.Timber

class PowerOffWarningFragment: BaseDaggerDialogFragment() {
    private var powerOffAction: (()->Unit)? = null

    override fun getLayoutId(): Int = R.layout.power_off_warning_fragment
    override fun getFragmentWidthResId(): Int = R.dimen.power_off_dialog_width
    override fun getFragmentHeightResId(): Int = R.dimen.power_off_dialog_height

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindListeners()
    }

    fun setPowerOffAction(action: ()->Unit) {
        powerOffAction = action
    }

    private fun bindListeners() {
        Timber.v("bindListeners: ")

        requireView().findViewById<ImageButton>(R.id.cancelButton).setOnClickListener{ dismiss() }

        requireView().findViewById<ImageButton>(R.id.powerOffButton).setOnClickListener{
            // If no action was set, tapping power does nothing and the dialog stays open.
            powerOffAction?.let {
                it()
                dismiss()
            }
        }
    }
}
