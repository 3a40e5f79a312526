package de.talnedex.musicnavigator.jobs.h

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.play.PlayFragment

/**
 * The stand-in device plays a USB track (200 s, prev/next/play) when the app starts: started as the device starts it, so its
 * running time begins now (a track set without a start time has long ended at the device's first tick, which stops it).
 */
fun AppHost.usbPlaying() {
    val device = standIns.device
    device.playUsb(device.usbRoot.children!!.first().children!!.first(), 0)
}

/** Waits for the playing track in the mini player and taps its cover: the play screen slides in. */
fun AppHost.openPlayScreen(main: MainActivity, track: String = "Blue Song 1"): View {
    val mini = main.findViewById<View>(R.id.miniPlayView)
    await("the track in the mini player") { mini.findViewById<TextView>(R.id.miniPlayViewTrack).text?.takeIf { it == track } }
    click(mini.findViewById<ImageView>(R.id.miniPlayViewIcon))
    return await("the play screen") {
        (main.supportFragmentManager.findFragmentByTag(MainActivity.PLAY_FRAGMENT_TAG) as? PlayFragment)
            ?.takeIf { !it.isHidden && it.isResumed }?.view
    }
}

/** The page at [position] of the play screen [play]'s carousel, once the carousel stands on it and it shows [text]. */
fun AppHost.carouselPage(play: View, position: Int, text: String): View {
    val carousel = play.findViewById<ViewPager2>(R.id.trackCarousel)
    return await("$text on page $position of the carousel") {
        (carousel.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
            ?.takeIf { carousel.currentItem == position && it.isShown && text in texts(it) }
    }
}

/** Every text shown in [view] and its descendants. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** All fragments of [manager] and of their child managers. */
fun allFragments(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + if (it.isAdded) allFragments(it.childFragmentManager) else emptyList() }

/** Drags the thumb of [bar] with a finger to the place of progress [to] and lifts it. */
fun AppHost.drag(bar: SeekBar, to: Int) {
    idle(100)
    check(bar.width > 0) { "seek bar not laid out" }
    val y = bar.thumb.bounds.exactCenterY()
    val from = bar.thumb.bounds.exactCenterX()
    val target = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * to.toFloat() / bar.max
    val t = SystemClock.uptimeMillis()
    fun send(action: Int, x: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also {
        bar.dispatchTouchEvent(it); it.recycle()
    }
    send(MotionEvent.ACTION_DOWN, from)
    // a finger's moves come a frame apart: the app sends each on its own pool thread, so moves at once may land out of order
    (1..5).forEach { Thread.sleep(16); send(MotionEvent.ACTION_MOVE, from + (target - from) * it / 5) }
    send(MotionEvent.ACTION_UP, target)
    idle()
}

/** Taps [bar] with a finger at [x] (its own coordinates), on the thumb's height. */
fun AppHost.tap(bar: SeekBar, x: Float) {
    val y = bar.thumb.bounds.exactCenterY()
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
        MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also { bar.dispatchTouchEvent(it); it.recycle() }
    }
    idle()
}
