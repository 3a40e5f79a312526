package de.talnedex.musicnavigator.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * A dialog showing getLayoutId(), sized by the dimensions getFragmentWidthResId() and
 * getFragmentHeightResId() once it is on screen. A res id of NO_SIZE (-1) lets that side fill the
 * screen.
 */
abstract class BaseSimpleDialogFragment : AppCompatDialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun getFragmentWidthResId(): Int

    abstract fun getFragmentHeightResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(dialogSize(getFragmentWidthResId()), dialogSize(getFragmentHeightResId()))
    }

    private fun dialogSize(dimenResId: Int): Int =
        if (dimenResId == NO_SIZE) ViewGroup.LayoutParams.MATCH_PARENT
        else resources.getDimensionPixelSize(dimenResId)

    /**
     * Without a context the dialog counts as being on a phone.
     */
    protected fun screenMode(): ScreenMode = context?.screenMode() ?: ScreenMode.PHONE

    companion object {
        const val NO_SIZE = -1
    }
}
