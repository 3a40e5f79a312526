/*
 * Puts a playlist cover into an ImageView from a list of album-art URLs: a tinted placeholder icon
 * when there is no art, a single Glide load when exactly three entries are empty and the first is
 * not, and a tiled mosaic otherwise. For the mosaic, each image is loaded as a bitmap on the io
 * scheduler, the results are collected, put back in list order and merged into one bitmap on the
 * main thread. The pending mosaic subscription, the tile size, the placeholder bitmap and the
 * latest ThemeUtils are kept between calls, and clear stops both Glide and the pending mosaic for
 * a view.
 */
package de.talnedex.musicnavigator.ui.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class PlaylistCoverProvider {

    /**
     * makeMosaic sets this before any load starts, because loadImage returns it in place of an
     * image that fails to load.
     */
    private lateinit var placeholderBitmap: Bitmap
    /**
     * This is the tile edge in pixels, half the view's measured width, and loadImage and
     * mergeBitmaps both use it.
     */
    private var artSize = 0
    private var disposable: Disposable? = null
    private var themeUtils: ThemeUtils? = null
    private enum class CoverType{
        PLACEHOLDER,
        SINGLE,
        MOSAIC
    }

    fun loadPlaylistCover(imageView: ImageView, albumArts: List<String>, themeUtilz: ThemeUtils?) {
        Timber.v("loadPlaylistCover: arts = $albumArts")
        // The theme is replaced only by a non-null argument, so a later call with null keeps the
        // earlier theme for tinting.
        themeUtilz?.let{themeUtils = themeUtilz}
        when(getCoverType(albumArts)) {
            CoverType.PLACEHOLDER -> {
                themeUtils?.let { theme ->
                    imageView.imageTintList = ColorStateList.valueOf(theme.activeColor)
                }
                imageView.setImageResource(R.drawable.ic_playlist)
            }
            CoverType.SINGLE -> {
                // The tint is cleared because the same view may last have shown the tinted
                // placeholder.
                imageView.imageTintList = null
                Glide.with(imageView)
                    .load(albumArts[0])
                    .apply(RequestOptions().error(R.drawable.ic_playlist))
                    .into(imageView)
            }
            CoverType.MOSAIC -> {
                imageView.imageTintList = null
                makeMosaic(imageView, albumArts)
            }
        }
    }
    fun clear(imageView: ImageView){
        Glide.with(imageView).clear(imageView)
        disposable?.let { if(!it.isDisposed) it.dispose() }
    }



    /**
     * Examples: [] and ["", ""] give PLACEHOLDER, ["a", "", "", ""] gives SINGLE, and ["a", "b",
     * "", ""] and ["", "a", "", ""] give MOSAIC.
     */
    private fun getCoverType(albumArts: List<String>): CoverType{
        return if(albumArts.isEmpty()) {
            CoverType.PLACEHOLDER
        }else{
            var emptyCount = 0
            var allEmpty = true
            albumArts.forEach {
                if(it == "") {
                    emptyCount++
                }else{
                    allEmpty = false
                }
            }
            if(emptyCount == 3 && albumArts.first() != "") {
                CoverType.SINGLE
            }else if(allEmpty) {
                CoverType.PLACEHOLDER
            }else{
                CoverType.MOSAIC
            }
        }
    }

    private fun makeMosaic(imageView: ImageView, albumArts: List<String>){
        // A view 400 px wide gives 200 px tiles and a 400×400 merged bitmap.
        artSize = calcImageSize(imageView)
        if (artSize <= 0) {
            // No width yet: PlaylistCoverView.onMeasure loads again once it has one.
            return
        }
        placeholderBitmap = getPlaceholderBitmap(imageView.context, artSize)

        Timber.v("makeMosaic: artSize = $artSize")

        val imageListWithOrder = mutableListOf<Pair<Int, String>>()
        albumArts.forEachIndexed { index, s ->
            imageListWithOrder.add(index to s)
        }
        // flatMap runs the loads concurrently, and toList waits for all of them before the
        // main-thread callback merges the bitmaps.
        disposable = Observable.fromIterable(imageListWithOrder)
            .flatMap {
                loadImage(imageView, it)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
            }.toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list: MutableList<Pair<Int, Bitmap>>, _: Throwable? ->
                if(list.size > 1){
                    // images arrive in completion order; restore the original order
                    list.sortBy { it.first }
                }
                val mosaic = mergeBitmaps(list, artSize)
                imageView.setImageBitmap(mosaic)
            }
    }

    /**
     * This waits on Glide's future on an io thread; a failed load becomes the placeholder bitmap,
     * so one bad URL does not fail the whole list, and the index is kept for re-sorting.
     */
    private fun loadImage(imageView: ImageView, url: Pair<Int, String>): Single<Pair<Int, Bitmap>> {
        return Single.fromFuture(
            Glide.with(imageView.context)
                .asBitmap()
                .load(url.second)
                .submit(artSize, artSize)
        )
            .onErrorReturn { placeholderBitmap }
            .map { url.first to it }

    }


    private fun calcImageSize(imageView: ImageView): Int {
        return imageView.measuredWidth / 2
    }

    /**
     * Tiles fill row by row: index 0 goes to (0,0), 1 to (size,0), 2 to (0,size) and 3 to
     * (size,size). An empty list returns null, which then clears the view's image.
     */
    private fun mergeBitmaps(imagesList: List<Pair<Int, Bitmap>>, imageSize: Int): Bitmap? {
        var merged: Bitmap? = null
        if (imagesList.isNotEmpty()) {
            merged = Bitmap.createBitmap(imageSize * 2, imageSize * 2, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(merged)
            val paint = Paint()
            imagesList.forEachIndexed { index, (_, image) ->
                canvas.drawBitmap(image, (index % 2) * imageSize.toFloat(), (index / 2) * imageSize.toFloat(), paint)
            }
        } else {
            Timber.e("Couldn't merge bitmaps")
        }
        return merged
    }

    /**
     * Draws the ic_playlist drawable onto a square bitmap of the tile size, tinted with the
     * theme's active color when a theme is known; if the drawable is null, the bitmap stays blank.
     */
    private fun getPlaceholderBitmap(context: Context, imageSize: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        val placeholder = context.getDrawable(R.drawable.ic_playlist)
        placeholder?.let {
            themeUtils?.let { theme ->
                it.setTint(theme.activeColor)
            }
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }

        return bitmap
    }
}
