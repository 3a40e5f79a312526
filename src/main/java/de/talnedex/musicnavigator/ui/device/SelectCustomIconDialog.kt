/*
 * Lets the user pick a custom icon for one play source, which is passed in as a parcelable
 * argument through getDialog. Once the view exists, it wires a CustomIconAdapter into a grid and
 * forwards the tapped choice, together with the source, to the enclosing SetupDeviceFragment, then
 * closes. onResume sizes the window: fixed dimensions on landscape tablets, and full size
 * otherwise.
 */
package de.talnedex.musicnavigator.ui.device

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.presentation.model.SourceIconView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment
import de.talnedex.musicnavigator.ui.base.ScreenMode

import kotlinx.android.synthetic.main.select_custom_icon_dialog.*

class SelectCustomIconDialog : BaseSimpleDialogFragment() {
    private lateinit var adapter: CustomIconAdapter
    private lateinit var listener: SelectIconListener

    interface SelectIconListener {
        fun onSelectIcon(source: PlaySourceView, icon: SourceIconView?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stray tap outside the grid does not close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        val parent = parentFragment
        // The listener is set only when the parent fragment is a SetupDeviceFragment, so the
        // dialog must be shown as a child of that fragment before an icon can be selected.
        if (parent is SetupDeviceFragment) {
            listener = parent
        }
        val source = getSource()
        // Without a source argument nothing is bound and the grid stays empty.
        if (source != null) {
            selectIconTitle.text = source.name
            cancel.setOnClickListener { dismiss() }
            adapter = CustomIconAdapter(source, context!!)
            // icon is null when the first, default entry was tapped.
            adapter.onIconSelectAction { icon ->
                listener.onSelectIcon(source, icon)
                dismiss()
            }
            iconsGrid.layoutManager = GridLayoutManager(context,
                    if (screenMode() == ScreenMode.PHONE) 2 else 3)
            iconsGrid.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        val screenMode = screenMode()
        // On TABLET_LANDSCAPE both sides come from the dialog's dimension resources. In every
        // other mode, width and height are MATCH_PARENT.
        val width = if (screenMode == ScreenMode.TABLET_LANDSCAPE) {
            context!!.resources.getDimensionPixelOffset(getFragmentWidthResId())
        } else ViewGroup.LayoutParams.MATCH_PARENT
        val height = if (screenMode() == ScreenMode.TABLET_LANDSCAPE) {
            context!!.resources.getDimensionPixelOffset(getFragmentHeightResId())
        } else ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
    }

    private fun getSource(): PlaySourceView? = arguments?.getParcelable(ARG_SOURCE)

    companion object {
        private const val ARG_SOURCE: String = "source"

        // Keeping the source in the arguments bundle lets getSource read it back after the system
        // recreates the fragment.
        fun getDialog(source: PlaySourceView): SelectCustomIconDialog {
            val fragment = SelectCustomIconDialog()
            val args = Bundle()
            args.putParcelable(ARG_SOURCE, source)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.select_custom_icon_dialog

    override fun getFragmentWidthResId(): Int = R.dimen.custom_icon_dialog_width
    override fun getFragmentHeightResId(): Int = R.dimen.custom_icon_dialog_height
}
