/*
 * Bottom-sheet base that inflates the subclass's layoutId and, in tablet landscape, narrows the
 * sheet to two thirds of the screen width at full height.
 */
package de.talnedex.musicnavigator.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the soft keyboard from resizing or panning the sheet's window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return inflater.inflate(layoutId, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Without a context the mode falls back to PHONE, leaving the default width.
        val mode = context?.screenMode() ?: ScreenMode.PHONE

        if (mode == ScreenMode.TABLET_LANDSCAPE) {
            // For example, a 1920-pixel-wide display gives a 1280-pixel sheet.
            val width =
                if (context != null) {
                    (resources.displayMetrics.widthPixels / 1.5f).toInt()
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

}
