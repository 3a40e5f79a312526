/*
 * Shows a context menu for one browse row: a header with title, up to two detail lines and an
 * icon, above a ViewPager whose adapter holds the row's actions and, when present, its info
 * entries. The ContextMenuView travels in the arguments bundle set by newInstance and is read back
 * through the contextMenu property. Screen mode chooses the style, the window animation and the
 * window's size and gravity: tablet landscape is centred at fixed dimensions, every other mode is
 * full-width at the bottom. Clicking an action is passed on to the activity-scoped
 * ContextMenuViewModel. updateMenu depends on onViewCreated having run, since the adapter is
 * created there.
 */
package de.talnedex.musicnavigator.ui.main.contextMenu

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout

import de.talnedex.musicnavigator.presentation.main.ContextMenuViewModel
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.ContextMenuView
import de.talnedex.musicnavigator.presentation.model.RowInfoView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.base.getDrawableWrapped
import de.talnedex.musicnavigator.ui.base.screenMode

import timber.log.Timber

class ContextMenuDialog : DialogFragment() {

    /**
     * Tint colour read from the theme's activeColor attribute in onViewCreated; it stays 0 until
     * then, so the placeholder tint and icon tint must come after that step.
     */
    private var activeColor = 0
    /**
     * Taken from the activity's ViewModelProviders scope, so other components of the same activity
     * that request it get the same instance.
     */
    private lateinit var contextMenuViewModel: ContextMenuViewModel

    private lateinit var adapter: ContextMenuPagerAdapter

    companion object {

        /**
         * Putting the menu in the arguments bundle lets the framework restore it when it recreates
         * the fragment; the contextMenu getter reads it back under the same key.
         */
        fun newInstance(contextMenu: ContextMenuView): ContextMenuDialog {
            return ContextMenuDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONTEXT_MENU, contextMenu)
                }
            }
        }
    }

    @LayoutRes
    private fun getLayoutId(): Int = R.layout.context_menu_dialog

    /**
     * adapter is lateinit, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    fun updateMenu(menu: ContextMenuView) {
        adapter.addActions(menu.actions, menu.path)
    }

    @DimenRes
    private fun getFragmentHeightResId(): Int {
        return R.dimen.context_menu_dialog_height
    }

    @DimenRes
    private fun getFragmentWidthResId(): Int {
        return R.dimen.context_menu_dialog_width
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any mode other than tablet landscape gets the phone style, and that includes the PHONE
        // fallback used when there is no context.
        setStyle(STYLE_NO_TITLE, when (screenMode()) {
            ScreenMode.TABLET_LANDSCAPE -> R.style.ContextMenuDialog
            else -> R.style.ContextMenuDialog_Phone
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            getLayoutId(),
            container,
            false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (screenMode() != ScreenMode.TABLET_LANDSCAPE) {
            // Reuses the phone style as the window animation resource; window!! throws if the
            // dialog has no window.
            dialog.window!!.attributes.windowAnimations = R.style.ContextMenuDialog_Phone
        }
        return dialog
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val value = TypedValue()
        // With resolveRefs set to true, references are followed, so value.data holds the final
        // colour value.
        context!!.theme.resolveAttribute(
            R.attr.activeColor,
            value, true
        )
        activeColor = value.data

        adapter = ContextMenuPagerAdapter(context!!)

        contextMenuViewModel = ViewModelProviders.of(activity!!).get(ContextMenuViewModel::class.java)

        view.findViewById<ImageView>(R.id.contextCloseButton).setOnClickListener {
            dismiss()
        }

        // The getter unparcels the arguments on every access, so one local copy serves the rest of
        // the method.
        val contextMenu = contextMenu

        Timber.v("onViewCreated: row = ${contextMenu.row}")

        val mName = view.findViewById<TextView>(R.id.name)
        mName.text = contextMenu.title

        val detail1 = contextMenu.row?.detail1
        // A missing detail becomes INVISIBLE rather than GONE, so it keeps its space and the
        // header layout does not shift.
        if (detail1 != null) {
            val mDetail1 = view.findViewById<TextView>(R.id.detail1)
            mDetail1.text = detail1
        } else {
            view.findViewById<TextView>(R.id.detail1).visibility = View.INVISIBLE
        }

        val detail2 = contextMenu.row?.detail2
        if (detail2 != null) {
            val mDetail2 = view.findViewById<TextView>(R.id.detail2)
            mDetail2.text = detail2
        } else {
            view.findViewById<TextView>(R.id.detail2).visibility = View.INVISIBLE
        }

        // Only the placeholder is tinted. A real album-art image keeps its own colours because the
        // tint is cleared when a URL exists.
        view.findViewById<ImageView>(R.id.contextTargetIcon).imageTintList =
            if (contextMenu.row?.albumArtUrlSmall == null) ColorStateList.valueOf(activeColor) else null
        Glide.with(view.findViewById<ImageView>(R.id.contextTargetIcon))
            .load(contextMenu.row?.albumArtUrlSmall)
            .apply(RequestOptions.errorOf(getPlaceholderDrawable(contextMenu.row?.type)))
            .into(view.findViewById<ImageView>(R.id.contextTargetIcon))

        // True only if some entry carries a non-empty value; a list of entries with only null or
        // empty values counts as no info.
        val hasInfo = contextMenu.row?.info.hasInfo()

        // The dots appear only when there are two kinds of page, info and actions.
        view.findViewById<TabLayout>(R.id.tabDots).visibility =
            if (hasInfo && !contextMenu.actions.isEmpty()) View.VISIBLE
            else View.GONE

        adapter.setActions(contextMenu.actions)
        // When hasInfo is true the list is already known to be non-null, so the elvis only
        // satisfies the nullable type.
        adapter.setInfo(
             if (hasInfo) {
                contextMenu.row?.info ?: emptyList()
            }
            else {
                emptyList()
            }
        )

        view.findViewById<ViewPager>(R.id.contextContent).adapter = adapter
        adapter.onActionClick {
            Timber.v("onItemClick: $it")
            contextMenuViewModel.invokeAction(it)
        }

        // autoRefresh set to true keeps the dots in step with later adapter changes, such as
        // actions added by updateMenu.
        view.findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(
            view.findViewById(R.id.contextContent),
            true
        )
    }

    // True if at least one non-empty entry carries a non-empty value
    private fun List<RowInfoView>?.hasInfo(): Boolean {
        if (this == null) return false
        if (this.isEmpty()) return false
        // Example: values "" and "x" give true; values null and "" give false.
        return this.filter { !it.isEmpty() }.any { !it.value.isNullOrEmpty() }
    }

    override fun onResume() {
        super.onResume()

        val isTabletLandscape = (screenMode() == ScreenMode.TABLET_LANDSCAPE)

        // Tablet landscape uses the fixed width dimension; other modes take the full display
        // width, while the height always comes from the height dimension.
        val width = if (isTabletLandscape) getPixelsFromRes(getFragmentWidthResId())
        else context!!.resources.displayMetrics.widthPixels
        dialog?.window?.apply {
            setLayout(width, getPixelsFromRes(getFragmentHeightResId()))
            setGravity(if (isTabletLandscape) Gravity.CENTER else Gravity.BOTTOM)
        }
    }

    @DrawableRes
    private fun getIconPlaceholder(rowType: BrowseRowViewType?) = when (rowType) {
        BrowseRowViewType.TRACK,
        BrowseRowViewType.TRACK_CONTAINER -> R.drawable.ic_music_track

        BrowseRowViewType.RADIO -> R.drawable.ic_source_fm
        BrowseRowViewType.CD_TRACK -> R.drawable.ic_source_disc
        BrowseRowViewType.FLOW,
        BrowseRowViewType.FLOW_CONTAINER -> R.drawable.ic_flow_folder

        BrowseRowViewType.SORTING -> R.drawable.ic_sort_row

        BrowseRowViewType.ALBUM_CONTAINER -> R.drawable.ic_album_folder
        BrowseRowViewType.ARTIST_CONTAINER -> R.drawable.ic_artist_folder
        BrowseRowViewType.FAVORITE_CONTAINER -> R.drawable.ic_fav_folder
        BrowseRowViewType.MIX_CONTAINER -> R.drawable.ic_mix_folder
        BrowseRowViewType.PLAYLIST_CONTAINER -> R.drawable.ic_playlist_folder
        else -> R.drawable.ic_folder
    }

    private fun getPlaceholderDrawable(rowType: BrowseRowViewType?): Drawable {

        // Tinted with activeColor, so it must be called after onViewCreated has resolved that
        // colour.
        return context!!.getDrawableWrapped(getIconPlaceholder(rowType))
            .also {
                it.setTint(activeColor)
            }
    }

    /**
     * Falls back to PHONE when the fragment has no context, for example after detach.
     */
    private fun screenMode() = context?.screenMode() ?: ScreenMode.PHONE

    /**
     * Returns -1 when detached, which setLayout reads as MATCH_PARENT.
     */
    private fun getPixelsFromRes(resId: Int) = context?.resources?.getDimensionPixelOffset(resId) ?: -1

    /**
     * Both !! assertions throw if the fragment was not created through newInstance.
     */
    private val contextMenu get() = arguments!!.getParcelable<ContextMenuView>(ARG_CONTEXT_MENU)!!

}

private const val ARG_CONTEXT_MENU = "context_menu"
