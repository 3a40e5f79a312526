/*
 * Shows one queue entry of the play carousel: cover art, track text, stream info and tag labels,
 * first taken from the BrowseRowView in the arguments and then, while this entry's index equals
 * the queue's current track, from live play metadata. onViewCreated fills the view from the row
 * and watches playInfo, whose media type changes re-run observeViewModel and updateIcon.
 * observeViewModel attaches metadataObserver and stopObserver only for the matching index and
 * otherwise reverts to the row. onPause and onDestroyView detach the metadata observer, and
 * onResume subscribes again.
 */
package de.talnedex.musicnavigator.ui.play

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import de.talnedex.musicnavigator.presentation.model.AirableTagView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.MetadataContainer
import de.talnedex.musicnavigator.presentation.model.PlayInfoView
import de.talnedex.musicnavigator.presentation.model.PlayMetadataView
import de.talnedex.musicnavigator.presentation.play.PlayQueueViewModel
import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.base.SourceIconProvider
import de.talnedex.musicnavigator.ui.base.getDrawableWrapped
import de.talnedex.musicnavigator.ui.base.screenMode

import kotlinx.android.synthetic.main.play_carousel_item.view.*

import timber.log.Timber

class PlayCarouselItemFragment : Fragment() {

    private lateinit var queueViewModel: PlayQueueViewModel
    private lateinit var playViewModel: PlayViewModel
    /**
     * Cover art URL last reported by metadataObserver. updateIcon uses it when the row has no
     * large art, and while it is set, Glide caching is turned off.
     */
    private var lastDeviceCoverArt: String? = null
    /**
     * Starts as the argument's source type in onViewCreated and takes precedence in sourceType, so
     * the placeholder icon follows media type changes from playInfo.
     */
    private var lastMediaType: MediaTypeView? = null
    /**
     * Theme color used to tint the placeholder drawable, and the art view when there is no URL to
     * load. It stays 0 until onViewCreated resolves it.
     */
    private var activeColor = 0

    companion object {
        private const val ARG_BROWSE_ROW = "browse_row"
        private const val ARG_SOURCE_TYPE = "source_type"
        /**
         * The source type is stored by enum name and turned back with valueOf in sourceType.
         */
        fun newInstance(row: BrowseRowView,
                        sourceType: MediaTypeView): PlayCarouselItemFragment {
            val args = Bundle()
            args.putParcelable(ARG_BROWSE_ROW, row)
            args.putString(ARG_SOURCE_TYPE, sourceType.name)
            val fragment = PlayCarouselItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.play_carousel_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val typedValue = TypedValue()
        val theme = requireContext().theme
        // With resolveRefs true, the attribute is followed through references to its final value
        // before data is read.
        theme.resolveAttribute(R.attr.activeColor, typedValue, true)
        activeColor = typedValue.data

        queueViewModel = ViewModelProviders.of(requireActivity()).get(PlayQueueViewModel::class.java)
        playViewModel = ViewModelProviders.of(requireActivity()).get(PlayViewModel::class.java)
        // lastMediaType is still null here, so sourceType yields the argument type. A later
        // playInfo with the same type then triggers nothing.
        lastMediaType = sourceType

        val row = row
        Timber.v("onViewCreated: queue $row")

        // The tint is applied only when there is no URL, so the placeholder drawable shows in
        // activeColor. A real image is left untinted.
        this.view!!.currentTrackArt.imageTintList = if (row.albumArtUrlLarge == null)
            ColorStateList.valueOf(activeColor)
        else
            null
        Glide.with(this.view!!.currentTrackArt)
                .load(row.albumArtUrlLarge)
                .apply(RequestOptions.errorOf(placeholderDrawable))
                .into(this.view!!.currentTrackArt)
        setMetadata(row)
        if (row.streamInfoList == null) {
            this.view!!.streamInfoView.visibility = View.GONE
        } else {
            this.view!!.streamInfoView.visibility = View.VISIBLE
            this.view!!.streamInfoView.text = row.streamInfoGrid
        }
        // All three labels are hidden first and then shown again per tag. Tags other than these
        // three leave them hidden.
        this.view!!.explicitLabel.visibility = View.GONE
        this.view!!.hiresLabel.visibility = View.GONE
        this.view!!.previewLabel.visibility = View.GONE
        row.tags.forEach {
            when (it) {
                AirableTagView.EXPLICIT -> this.view!!.explicitLabel.visibility = View.VISIBLE
                AirableTagView.HI_RES -> {
                    this.view!!.hiresLabel.text = getString(R.string.hires_label)
                    this.view!!.hiresLabel.visibility = View.VISIBLE
                }
                AirableTagView.PREVIEW -> this.view!!.previewLabel.visibility = View.VISIBLE
                else -> {
                }
            }
        }
        queueViewModel.playInfo.observe(viewLifecycleOwner,
                object : Observer<PlayInfoView> {
                    override fun onChanged(playInfo: PlayInfoView) {
                        Timber.v("onViewCreated: playInfo/observe: [${this@PlayCarouselItemFragment.row.index}] last = $lastMediaType, current = ${playInfo.mediaType}")
                        // Only a change of media type re-subscribes and reloads the art. Repeated
                        // emissions with the same type are ignored.
                        if (lastMediaType != playInfo.mediaType) {
                            lastMediaType = playInfo.mediaType
                            observeViewModel()
                            updateIcon()
                        }
                    }
                })
        this.view!!.trackName.setOnClickListener(marqueSwitchOnClick)
        this.view!!.artistName.setOnClickListener(marqueSwitchOnClick)
        this.view!!.albumName.setOnClickListener(marqueSwitchOnClick)
    }

    /**
     * The current ellipsize of trackName decides the direction, so a click on any of the three
     * views flips marquee on or off for all of them together.
     */
    private val marqueSwitchOnClick = object : View.OnClickListener {
        override fun onClick(v: View?) {
            switchMarque(
                    view!!.trackName.ellipsize != TextUtils.TruncateAt.MARQUEE
            )
        }
    }

    /**
     * Restores the row's text, so a paused item does not keep live metadata. onResume attaches the
     * observers again through observeViewModel.
     */
    override fun onPause() {
        queueViewModel.playMetadata.removeObserver(metadataObserver)
        showFromRow()
        super.onPause()
    }

    override fun onResume() {
        observeViewModel()
        updateIcon()
        super.onResume()
    }

    override fun onDestroyView() {
        queueViewModel.playMetadata.removeObserver(metadataObserver)
        Glide.with(view!!.currentTrackArt).clear(view!!.currentTrackArt)
        super.onDestroyView()
    }

    /**
     * Prefers the row's large art and falls back to device art. For example, row art null and
     * lastDeviceCoverArt set loads the device URL untinted and uncached. Caching is skipped
     * whenever lastDeviceCoverArt is set, even when row art is used.
     */
    private fun updateIcon() {
        val row = row
        val albumArtUrlLarge = if (row.albumArtUrlLarge != null) {
            row.albumArtUrlLarge
        } else {
            lastDeviceCoverArt
        }
        view!!.currentTrackArt.imageTintList = if (albumArtUrlLarge == null)
            ColorStateList.valueOf(activeColor)
        else
            null
        var builder = Glide.with(view!!.currentTrackArt)
                .load(albumArtUrlLarge)
                .apply(RequestOptions.errorOf(placeholderDrawable))
        if (lastDeviceCoverArt != null)
            builder = builder
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
        builder.into(view!!.currentTrackArt)
    }

    /**
     * Called from onResume and on media type changes. Clearing the earlier currentTrack observers
     * first keeps calls from stacking them.
     */
    private fun observeViewModel() {
        Timber.v("observeViewModel: index = ${row.index}")
        queueViewModel.currentTrack.removeObservers(viewLifecycleOwner)
        queueViewModel.currentTrack.observe(viewLifecycleOwner,
                object : Observer<Int?> {
                    override fun onChanged(currentTrack: Int?) {
                        Timber.v("observeViewModel: currentTrack = $currentTrack, index = ${row.index}")
                        // A null current track changes nothing.
                        currentTrack?.let {
                            if (it == row.index) {
                                // Removing before observing makes the new registration deliver the
                                // current metadata again instead of being a no-op.
                                queueViewModel.playMetadata.removeObserver(metadataObserver)
                                queueViewModel.playMetadata.observe(viewLifecycleOwner,
                                        metadataObserver)
                                playViewModel.stoppedState.observe(viewLifecycleOwner,
                                        stopObserver)
                            } else {
                                // For any other track, live updates are dropped, the row's data
                                // comes back and scrolling stops.
                                queueViewModel.playMetadata.removeObserver(metadataObserver)
                                playViewModel.stoppedState.removeObserver(stopObserver)
                                showFromRow()
                                switchMarque(false)
                            }
                        }
                    }
                })
    }

    /**
     * Applies live metadata to the view. Cover art is reloaded only when updateCoverArt is set,
     * and the gracenote label follows gracenoteCoverArt.
     */
    private val metadataObserver = object : Observer<PlayMetadataView> {
        override fun onChanged(playMetadata: PlayMetadataView?) {
            playMetadata?.let {
                Timber.v("observeMetadata: ${row.index}: $playMetadata")
                setMetadata(playMetadata)
                playMetadata.streamInfoPlay?.let {
                    view!!.streamInfoView.visibility = View.VISIBLE
                    view!!.streamInfoView.text = it
                } ?: run {
                    view!!.streamInfoView.visibility = View.GONE
                }
                if (playMetadata.updateCoverArt) {
                    // Kept for updateIcon. The view is cleared before loading so the previous
                    // request is cancelled, and both caches are skipped so the same URL fetches a
                    // fresh image.
                    lastDeviceCoverArt = playMetadata.coverArt
                    view!!.currentTrackArt.imageTintList = null
                    view!!.gracenoteLabel.visibility =
                            if (playMetadata.gracenoteCoverArt)
                                View.VISIBLE
                            else
                                View.GONE
                    Glide.with(view!!.currentTrackArt).clear(view!!.currentTrackArt)
                    Glide.with(view!!.currentTrackArt)
                            .load(playMetadata.coverArt)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .apply(RequestOptions.errorOf(placeholderDrawable))
                            .into(view!!.currentTrackArt)
                }
            }
        }
    }

    /**
     * Only a true value stops the marquee. False or null leave it as it is.
     */
    private val stopObserver = object : Observer<Boolean?> {
        override fun onChanged(stopped: Boolean?) {
            stopped?.let { if (stopped) switchMarque(false) }
        }
    }

    /**
     * Puts the row's own text and stream info back in place of live metadata.
     */
    private fun showFromRow() {
        val item = row
        setMetadata(item)
        if (item.streamInfoList == null) {
            view!!.streamInfoView.visibility = View.GONE
        } else {
            view!!.streamInfoView.visibility = View.VISIBLE
            view!!.streamInfoView.text = item.streamInfoGrid
        }
    }

    private fun setMetadata(metadata: MetadataContainer) {
        changeText(view!!.trackName, metadata.detail1())
        // In tablet landscape, artist and album are joined into artistName through detailsRow and
        // the album line is hidden. Otherwise three separate lines are shown.
        if (screenMode() == ScreenMode.TABLET_LANDSCAPE) {
            changeText(view!!.artistName, metadata.detailsRow())
            view!!.albumName.visibility = View.GONE
        } else {
            changeText(view!!.artistName, metadata.detail2())
            view!!.albumName.visibility = View.VISIBLE
            view!!.albumName.text = metadata.detail3()
        }
    }

    /**
     * A marquee only scrolls while the view is selected, so ellipsize and isSelected are always
     * set together.
     */
    private fun switchMarque(enable: Boolean) {
        listOf(view!!.trackName,
                view!!.artistName,
                view!!.albumName)
                .forEach {
                    if (enable) {
                        it.ellipsize = TextUtils.TruncateAt.MARQUEE
                        it.isSelected = true
                    } else {
                        it.ellipsize = TextUtils.TruncateAt.END
                        it.isSelected = false

                    }
                }

    }

    private fun changeText(textView: TextView, newText: String?) {
        // Assigns only when the shown text differs from the new one, so repeated emissions of the
        // same metadata leave the view untouched. Null never equals the string form, so it is
        // always assigned.
        if (textView.text.toString() != newText) textView.text = newText
    }

    /**
     * Re-read from the arguments on each access. A missing entry throws.
     */
    val row: BrowseRowView
        get() = requireArguments().getParcelable<BrowseRowView>(ARG_BROWSE_ROW)!!

    /**
     * AIRABLE and NETWORK use the generic track icon. Other types get their source icon.
     */
    private val placeholderIcon: Int
        get() = when (sourceType) {
            MediaTypeView.AIRABLE,
            MediaTypeView.NETWORK -> R.drawable.ic_music_track
            else -> SourceIconProvider.getSourceIconResId(sourceType)
        }
    /**
     * Each access creates a fresh drawable tinted with activeColor.
     */
    private val placeholderDrawable: Drawable
        get() {
            val drawable = requireContext().getDrawableWrapped(placeholderIcon)
            drawable.setTint(activeColor)
            return drawable
        }
    private val sourceType: MediaTypeView
        get() = lastMediaType ?:
        MediaTypeView.valueOf(requireArguments().getString(ARG_SOURCE_TYPE)!!)

    /**
     * Falls back to PHONE when no context is attached.
     */
    private fun screenMode(): ScreenMode {
        return context?.screenMode() ?: ScreenMode.PHONE
    }
}
