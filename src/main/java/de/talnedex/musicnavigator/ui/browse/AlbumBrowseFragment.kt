/*
 * Shows one album's browse level: a header with title, artist, album art and a blurred, tinted
 * background, above a list of rows fed through an injected adapter. Header data arrives in
 * onBrowseListChange and rows in onBrowseRowsChanged. The summary labels in the header are
 * computed from what the adapter was last given. The stream info, hi-res, explicit, preview and
 * duration labels exist twice, once for the normal and once for the fullscreen layout, and
 * changeLayout copies visibility between the pairs when it swaps ConstraintSets. Filter showing
 * and hiding, and the tablet-landscape fullscreen switch, are animated with ConstraintSet plus
 * TransitionManager, the latter delayed through a timer held in timerDisposable.
 */
package de.talnedex.musicnavigator.ui.browse

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget

import de.talnedex.musicnavigator.presentation.model.AirableTagView
import de.talnedex.musicnavigator.presentation.model.BrowseListView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.BrowseRowsContainer
import de.talnedex.musicnavigator.presentation.model.FragmentState
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.FastScrollRecyclerView
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.base.SimpleTransitionListener
import de.talnedex.musicnavigator.ui.view.CustomListLayoutManager
import de.talnedex.musicnavigator.ui.view.FilterView

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

import timber.log.Timber

/**
 * Every view lookup goes through requireView(), so each method here may only run while the
 * fragment's view exists; requireView() throws otherwise.
 */
class AlbumBrowseFragment : BaseBrowseFragment() {

    /**
     * Besides displaying rows, the adapter supplies the common stream info, tags and duration that
     * onBrowseRowsChanged shows in the header.
     */
    @Inject
    lateinit var adapter : AlbumBrowseAdapter
    @Inject
    lateinit var themeUtils : ThemeUtils

    /**
     * Pending delayed layout change started by onFullscreenChange; onPause disposes it so the
     * change does not run after the fragment is paused.
     */
    private var timerDisposable : Disposable? = null

    /**
     * Gives the base class the loading indicator and list; both are looked up on every call rather
     * than cached.
     */
    override fun getLoadingIndicator() : ProgressBar =
            requireView().findViewById(R.id.loadingView)

    override fun getRecyclerView() : RecyclerView =
            requireView().findViewById(R.id.contentRecycler)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard is hidden on every selection, whatever the row type.
        adapter.setOnItemSelectListener { row ->
            requireView().findViewById<FilterView>(R.id.browseFilter).hideKeyboard()
            when(row.type) {
                // FLOW and TRACK rows are playable: the row goes to the browse view model before
                // the play screen opens; every other type opens a deeper browse level.
                BrowseRowViewType.FLOW,
                BrowseRowViewType.TRACK -> {
                    browseViewModel.selectRow(row)
                    mainViewModel.openPlayScreen()
                }
                else -> {
                    mainViewModel.openNextBrowse(row)
                }
            }
        }
        adapter.setOnItemContextMenuClickListener { onItemContextMenuClick(it) }

        // The adapter and a custom layout manager are attached here, once the view exists.
        requireView().findViewById<FastScrollRecyclerView>(R.id.contentRecycler)
            .adapter = adapter
        requireView().findViewById<FastScrollRecyclerView>(R.id.contentRecycler)
            .layoutManager = CustomListLayoutManager(context)

        // On tablet landscape the list is capped at half the screen width in both directions,
        // height included, so a 2560 px wide screen gives a 1280 × 1280 px maximum.
        when (screenMode()) {
            ScreenMode.TABLET_LANDSCAPE -> {
                (requireView().findViewById<FastScrollRecyclerView>(R.id.contentRecycler)
                    .layoutParams as ConstraintLayout.LayoutParams).apply {
                    matchConstraintMaxWidth = resources.displayMetrics.widthPixels / 2
                    matchConstraintMaxHeight = resources.displayMetrics.widthPixels / 2
                    // If the fragment is created while already fullscreen, the fullscreen
                    // constraint set is applied at once instead of waiting for onFullscreenChange.
                    if (fullscreen) context?.let { changeLayout(it) }
                }
            }
            else -> {
                // In every other mode the back button is invisible on the first browse level,
                // since there is no earlier level to return to; INVISIBLE keeps its space in the
                // layout.
                requireView().findViewById<ImageView>(R.id.browseBackButton).visibility = if(isFirstBrowse()) View.INVISIBLE else View.VISIBLE
            }
        }

        // Gesture detectors are registered separately on the root layout and on the list.
        registerGestureDetectors(requireView().findViewById<ConstraintLayout>(R.id.browseRoot))
        registerGestureDetectors(requireView().findViewById<FastScrollRecyclerView>(R.id.contentRecycler))

        // The filter is told it is no longer visible before navigating back.
        requireView().findViewById<ImageView>(R.id.browseBackButton).setOnClickListener {
            requireView().findViewById<FilterView>(R.id.browseFilter).onVisibilityChange(false)
            onBack()
        } // Navigate back
        requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).setOnClickListener { onListContextMenuClick()  }
        setupFilter()
    }

    /**
     * Disposing first stops a pending fullscreen layout change from touching the view after pause;
     * findViewById uses a safe call here.
     */
    override fun onPause() {
        timerDisposable?.dispose()
        requireView().findViewById<FilterView>(R.id.browseFilter)?.hideKeyboard()
        super.onPause()
    }

    /**
     * Hidden fragments are not destroyed, so the keyboard must be closed explicitly when this one
     * is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden) {
            requireView().findViewById<FilterView>(R.id.browseFilter)?.hideKeyboard()
        }
    }

    /**
     * Only tablet landscape reacts; other screen modes keep their layout. A new timer replaces the
     * field without the previous one being checked.
     */
    override fun onFullscreenChange() {
        if (screenMode() == ScreenMode.TABLET_LANDSCAPE) {
            // entering fullscreen changes the layout at once, leaving it waits 310ms first
            timerDisposable = Completable
                .timer(if (fullscreen) 0L else 310L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The timer may fire after the view or context is gone, so both are checked
                    // and a missing view is logged instead of touched.
                    context?.let { context ->
                        view?.let {
                            changeLayout(context)
                            // In this mode the back button shows only in fullscreen and only below
                            // the first browse level.
                            requireView().findViewById<ImageView>(R.id.browseBackButton).visibility = if(fullscreen && !isFirstBrowse()) View.VISIBLE else View.INVISIBLE
                            disableTouches()
                        }  ?: Timber.e("onFullscreenChange: view is null")
                    }
                }
        }
    }

    /**
     * The overlay is hidden only for the fragment at the current browse position; fragments at any
     * other position get it shown on top.
     */
    override fun onFragmentStateChange() {
        requireView().findViewById<FrameLayout>(R.id.browseOverlay)?.visibility = if (browsePosition == FragmentState.BROWSE_CURRENT)  View.GONE else View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.browse_album_fragment

    /**
     * Builds constraint sets for the normal and the fullscreen layout and applies the one matching
     * fullscreen. Each set is cloned from its layout resource, so anything changed at runtime
     * would revert to the XML default unless copied in; that is why label, loading, overlay and
     * filter visibility are restored explicitly. Each label in one set takes the visibility of its
     * counterpart in the other layout: if hiresLabelAlbumFull is VISIBLE, the normal set shows
     * hiresLabelAlbum.
     */
    @Suppress("DEPRECATION")
    private fun changeLayout(context : Context) {

        var constraintSet : ConstraintSet
        // Half the screen width, used as both maximum width and height of the list and, in
        // fullscreen, of the album art container, matching onViewCreated's limit.
        val maxWidth = context.resources.displayMetrics.widthPixels / 2
        constraintSet = ConstraintSet().apply {
            clone(context, R.layout.browse_album_fragment)
            constrainMaxWidth(R.id.contentRecycler, maxWidth)
            constrainMaxHeight(R.id.contentRecycler, maxWidth)
            setVisibility(R.id.streamInfoAlbum, requireView().findViewById<TextView>(R.id.streamInfoAlbumFull).visibility)
            setVisibility(R.id.hiresLabelAlbum, requireView().findViewById<TextView>(R.id.hiresLabelAlbumFull).visibility)
            setVisibility(R.id.explicitLabelAlbum, requireView().findViewById<TextView>(R.id.explicitLabelAlbumFull).visibility)
            setVisibility(R.id.previewLabelAlbum, requireView().findViewById<TextView>(R.id.previewLabelAlbumFull).visibility)
            setVisibility(R.id.durationAlbum, requireView().findViewById<TextView>(R.id.durationAlbumFull).visibility)
        }
        val constraintSetFullscreen = ConstraintSet().apply {
            clone(context, R.layout.browse_album_fragment_fullscreen)
            constrainMaxWidth(R.id.contentRecycler, maxWidth)
            constrainMaxHeight(R.id.contentRecycler, maxWidth)
            constrainMaxWidth(R.id.albumArtContainer, maxWidth)
            constrainMaxHeight(R.id.albumArtContainer, maxWidth)
            setVisibility(R.id.streamInfoAlbumFull, requireView().findViewById<TextView>(R.id.streamInfoAlbum).visibility)
            setVisibility(R.id.hiresLabelAlbumFull, requireView().findViewById<TextView>(R.id.hiresLabelAlbum).visibility)
            setVisibility(R.id.explicitLabelAlbumFull, requireView().findViewById<TextView>(R.id.explicitLabelAlbum).visibility)
            setVisibility(R.id.previewLabelAlbumFull, requireView().findViewById<TextView>(R.id.previewLabelAlbum).visibility)
            setVisibility(R.id.durationAlbumFull, requireView().findViewById<TextView>(R.id.durationAlbum).visibility)
        }
        if (fullscreen)
            constraintSet = constraintSetFullscreen
        // The loading indicator follows the view model's loading state, which must already hold a
        // value when this runs.
        constraintSet.setVisibility(R.id.loadingView, if(browseViewModel.loadingState.value!!) View.VISIBLE else View.INVISIBLE)
        // Same overlay rule as onFragmentStateChange, reapplied because the cloned set starts from
        // the XML default.
        constraintSet.setVisibility(requireView().findViewById<FrameLayout>(R.id.browseOverlay).id, if (browsePosition == FragmentState.BROWSE_CURRENT) View.GONE else View.VISIBLE)
        // Restores the filter state the same way showFilter and hideFilter set it, except that
        // when the filter is inactive the artist name is left at the layout's default.
        if(requireView().findViewById<FilterView>(R.id.browseFilter).isFilterActive()) {
            constraintSet.setVisibility(requireView().findViewById<FilterView>(R.id.browseFilter).id, View.VISIBLE)
            constraintSet.setVisibility(requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).id, View.INVISIBLE)
            if (fullscreen)
                constraintSet.setVisibility(requireView().findViewById<TextView>(R.id.artistName).id, View.INVISIBLE)
        } else {
            constraintSet.setVisibility(requireView().findViewById<FilterView>(R.id.browseFilter).id, View.GONE)
            constraintSet.setVisibility(requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).id, View.VISIBLE)
        }
        // The transition must begin before applyTo so ChangeBounds records the old bounds and
        // animates the change over 200 ms instead of jumping.
        TransitionManager.beginDelayedTransition(
            requireView().findViewById<ConstraintLayout>(R.id.browseRoot),
                ChangeBounds().apply { duration = 200L })
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.browseRoot))
    }

    /**
     * The cancel action toggles the filter closed again, and every emitted filter term is passed
     * to onFilterTermChange.
     */
    private fun setupFilter() {
        requireView().findViewById<FilterView>(R.id.browseFilter).setCancelAction { this.toggleFilter() }
        requireView().findViewById<FilterView>(R.id.browseFilter).setToggleAction { this.onFilterToggle(it) }
        requireView().findViewById<FilterView>(R.id.browseFilter).getFilterTerm()
            .doOnNext { this.onFilterTermChange(it) }
            .subscribe()
    }

    /**
     * The direction is read from the current view: a GONE filter means show it. Cloning the live
     * root keeps all other runtime state, unlike changeLayout, which clones from resources.
     */
    override fun toggleFilter() {
        val show = requireView().findViewById<FilterView>(R.id.browseFilter).visibility == View.GONE
        val constraintSet = ConstraintSet().apply { clone(requireView().findViewById<ConstraintLayout>(R.id.browseRoot)) }
        if (show) showFilter(constraintSet) else hideFilter(constraintSet)
        TransitionManager.beginDelayedTransition(
            requireView().findViewById<ConstraintLayout>(R.id.browseRoot),
                Fade().apply {
                    duration = 200L
                    addListener(object : SimpleTransitionListener() {
                        override fun onTransitionStart(transition: Transition) {
                            // When hiding, the filter state is cleared as the fade starts; the
                            // filter only learns its new visibility once the fade ends.
                            if(!show)
                                requireView().findViewById<FilterView>(R.id.browseFilter).setFilterState(false)
                        }
                        override fun onTransitionEnd(transition: Transition) {
                            requireView().findViewById<FilterView>(R.id.browseFilter).onVisibilityChange(show)
                        }
                        }
                    )
                })
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.browseRoot))
    }

    /**
     * In fullscreen the artist name is hidden while the filter is shown; hideFilter restores it.
     */
    private fun showFilter(constraintSet : ConstraintSet) {
        constraintSet.setVisibility(requireView().findViewById<FilterView>(R.id.browseFilter).id, View.VISIBLE)
        constraintSet.setVisibility(requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).id, View.INVISIBLE)
        if (fullscreen)
            constraintSet.setVisibility(requireView().findViewById<TextView>(R.id.artistName).id, View.INVISIBLE)
    }

    private fun hideFilter(constraintSet : ConstraintSet) {
        constraintSet.setVisibility(requireView().findViewById<FilterView>(R.id.browseFilter).id, View.GONE)
        constraintSet.setVisibility(requireView().findViewById<ImageView>(R.id.browseToolbarContextButton).id, View.VISIBLE)
        if (fullscreen)
            constraintSet.setVisibility(requireView().findViewById<TextView>(R.id.artistName).id, View.VISIBLE)
    }

    /**
     * Fills the header from the list: the title goes to both the toolbar and the album title. The
     * hi-res, explicit and preview labels are reset to GONE, and onBrowseRowsChanged shows them
     * again from row data. Stream info and duration are not reset here.
     */
    override fun onBrowseListChange(browseList: BrowseListView) {
        Timber.v("onBrowseListChange: $browseList")
        requireView().findViewById<TextView>(R.id.browseTitle).text = browseList.title
        requireView().findViewById<TextView>(R.id.albumTitle).text = browseList.title
        requireView().findViewById<TextView>(R.id.artistName).text = browseList.detail
        requireView().findViewById<TextView>(R.id.explicitLabelAlbum).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.hiresLabelAlbum).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.explicitLabelAlbumFull).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.hiresLabelAlbumFull).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.previewLabelAlbum).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.previewLabelAlbumFull).visibility = View.GONE

        // Medium art goes into the small image; on a load error the album folder icon is shown.
        Glide.with(requireView().findViewById<ImageView>(R.id.albumArt))
            .load(browseList.albumArtUrlMedium)
            .apply(RequestOptions.errorOf(R.drawable.ic_album_folder))
            .into(requireView().findViewById<ImageView>(R.id.albumArt))
        // The large image view exists in use only on tablet landscape, so large art is loaded into
        // it just in that mode.
        if(screenMode() == ScreenMode.TABLET_LANDSCAPE) Glide.with(requireView().findViewById<ImageView>(R.id.albumArt))
            .load(browseList.albumArtUrlLarge)
            .apply(RequestOptions.errorOf(R.drawable.ic_album_folder))
            .into(requireView().findViewById<ImageView>(R.id.albumArtBig))
        // When a large art URL exists, it is blurred (radius 20, sampling 2), tinted with the
        // theme's album art colour and set as the album layout background; with no URL the
        // background is left unchanged.
        browseList.albumArtUrlLarge
            ?.let {
                val transformation = themeUtils.albumArtFilterColor.let {
                    MultiTransformation(
                            BlurTransformation(20, 2),
                            ColorFilterTransformation(it)
                    )
                }

                Glide.with(requireView().findViewById<ImageView>(R.id.albumArt))
                .load(it)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(object: SimpleTarget<Drawable>(){
                    // Glide delivers the drawable later, so this callback assumes the view still
                    // exists when it runs.
                    override fun onResourceReady(resource : Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                        requireView().findViewById<FrameLayout>(R.id.albumLayout).background = resource
                    }
                })
            }
        // The total list size goes to the fast-scroll list, which may differ from the number of
        // rows loaded so far.
        requireView().findViewById<FastScrollRecyclerView>(R.id.contentRecycler).onContentChange(browseList.size)
    }

    /**
     * The adapter receives the rows first because the stream info, tag and duration getters read
     * from what it holds. All labels are then hidden and shown again only from those values, so
     * nothing from an earlier row set remains.
     */
    override fun onBrowseRowsChanged(rowsContainer : BrowseRowsContainer) {
        adapter.setItems(rowsContainer, visibleRange)

        requireView().findViewById<TextView>(R.id.explicitLabelAlbum).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.hiresLabelAlbum).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.explicitLabelAlbumFull).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.hiresLabelAlbumFull).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.previewLabelAlbum).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.previewLabelAlbumFull).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.durationAlbum).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.durationAlbumFull).visibility = View.GONE

        val streamInfo = adapter.getCommonStreamInfo()
        if(streamInfo != null) {
            requireView().findViewById<TextView>(R.id.streamInfoAlbum).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.streamInfoAlbumFull).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.streamInfoAlbum).text = streamInfo
            requireView().findViewById<TextView>(R.id.streamInfoAlbumFull).text = streamInfo
        } else {
            requireView().findViewById<TextView>(R.id.streamInfoAlbum).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.streamInfoAlbumFull).visibility = View.INVISIBLE
        }

        val tags = adapter.getCommonTags()
        // Null tags leave every tag label hidden.
        if(tags != null) {
            Timber.v("onBrowseRowsChanged: tags = $tags")
            if (tags.contains(AirableTagView.HI_RES)) {
                requireView().findViewById<TextView>(R.id.hiresLabelAlbum).text =
                        getString(R.string.hires_label)
                requireView().findViewById<TextView>(R.id.hiresLabelAlbumFull).text =
                        getString(R.string.hires_label)
                requireView().findViewById<TextView>(R.id.hiresLabelAlbum).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.hiresLabelAlbumFull).visibility = View.VISIBLE
            }
            // HI_RES and MQA share one label; MQA is checked second, so when both tags are present
            // the label shows the MQA text.
            if (tags.contains(AirableTagView.MQA)) {
                requireView().findViewById<TextView>(R.id.hiresLabelAlbum).text =
                    getString(R.string.mqa_label_album)
                requireView().findViewById<TextView>(R.id.hiresLabelAlbumFull).text =
                    getString(R.string.mqa_label_album)
                requireView().findViewById<TextView>(R.id.hiresLabelAlbum).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.hiresLabelAlbumFull).visibility = View.VISIBLE
            }
            if (tags.contains(AirableTagView.PREVIEW)) {
                requireView().findViewById<TextView>(R.id.previewLabelAlbum).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.previewLabelAlbumFull).visibility = View.VISIBLE
            }
            if (tags.contains(AirableTagView.EXPLICIT)) {
                requireView().findViewById<TextView>(R.id.explicitLabelAlbum).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.explicitLabelAlbumFull).visibility = View.VISIBLE
            }
        }

        // Duration is shown only when the adapter returns one; otherwise both duration labels stay
        // GONE.
        adapter.getDuration()?.let {
            Timber.v("onBrowseRowsChanged: duration = $it")
            requireView().findViewById<TextView>(R.id.durationAlbum).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.durationAlbum).text = it
            requireView().findViewById<TextView>(R.id.durationAlbumFull).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.durationAlbumFull).text = it
        }
    }
}
