/*
 * Image view that draws a playlist cover from a list of album art URLs through
 * PlaylistCoverProvider. The load waits until the view has a measured width.
 */
package de.talnedex.musicnavigator.ui.main.playlists

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.PlaylistCoverProvider

class PlaylistCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var themeUtils: ThemeUtils? = null
    private val arts = ArrayList<String>()
    private val coverProvider = PlaylistCoverProvider()

    fun setAlbumArts(albumArts: List<String>, themeUtils: ThemeUtils) {
        this.themeUtils = themeUtils

        coverProvider.clear(this)
        // The URLs are copied into the view's own list, so later measure passes reload from the
        // list set last.
        arts.clear()
        arts.addAll(albumArts)

        if (measuredWidth > 0) {
            coverProvider.loadPlaylistCover(this, arts, themeUtils)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // This runs on every measure pass, so a cover set before layout loads once the view is
        // sized. themeUtils stays null until setAlbumArts is called.
        coverProvider.loadPlaylistCover(this, arts, themeUtils)
    }
}
