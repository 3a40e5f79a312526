/*
 * Routes calls from a MediaController to the MediaSession whose token it holds, through a map from
 * session token to the session's shadow. Each of the three session setters records its value and
 * registers the shadow under the session's token, so a controller finds a session only after one
 * of them ran on it. Metadata reads return the recorded value, while volume adjustments and
 * transport commands are posted to a handler and run only once that handler's looper is idled.
 */
package de.talnedex.musicnavigator.jobs.b

import android.media.MediaMetadata
import android.media.VolumeProvider
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/*
 * What Android's media-session service does between a session and its controllers, which Robolectric leaves out:
 * a controller reads the metadata its session set, its transport controls reach the session's callback, and its volume
 * adjustments (the volume keys, which Android hands to the playing session) reach the session's remote volume provider.
 * Use with @Config(shadows = [OsMediaSession::class, OsMediaController::class, OsTransportControls::class]).
 */

@Implements(MediaSession::class)
class OsMediaSession : ShadowMediaSession() {
    /**
     * The real session this shadow belongs to; its token is the key this shadow is registered
     * under.
     */
    @RealObject private lateinit var session: MediaSession
    var lastMetadata: MediaMetadata? = null
    var lastCallback: Pair<MediaSession.Callback, Handler>? = null
    var volumeProvider: VolumeProvider? = null

    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        lastMetadata = metadata
        sessions[session.sessionToken] = this
    }

    @Implementation
    protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        // A null callback clears the pair, and a null handler falls back to the main looper's, so
        // posted commands then run when the main looper is idled.
        lastCallback = callback?.let { it to (handler ?: Handler(Looper.getMainLooper())) }
        sessions[session.sessionToken] = this
    }

    @Implementation
    protected fun setPlaybackToRemote(provider: VolumeProvider) {
        volumeProvider = provider
        sessions[session.sessionToken] = this
    }

    companion object {
        /**
         * Shared by every shadow instance and keyed by token, so a controller built from a token
         * taken elsewhere, such as a notification's extras, still finds the session; nothing in
         * these classes removes entries.
         */
        val sessions = mutableMapOf<MediaSession.Token, OsMediaSession>()
    }
}

@Implements(MediaController::class)
class OsMediaController : ShadowMediaController() {
    @RealObject private lateinit var controller: MediaController

    @Implementation
    override fun getMetadata(): MediaMetadata? = OsMediaSession.sessions[controller.sessionToken]?.lastMetadata

    @Implementation
    protected fun adjustVolume(direction: Int, flags: Int) {
        // Without a registered session the adjustment is dropped.
        val session = OsMediaSession.sessions[controller.sessionToken] ?: return
        // The callback's handler is reused when there is one, so volume changes and transport
        // commands posted to it run in order; only the direction reaches the provider, and flags
        // are not passed on.
        val handler = session.lastCallback?.second ?: Handler(Looper.getMainLooper())
        handler.post { session.volumeProvider?.onAdjustVolume(direction) }
    }
}

@Implements(className = "android.media.session.MediaController\$TransportControls")
class OsTransportControls {
    @RealObject private lateinit var controls: Any

    private fun send(command: (MediaSession.Callback) -> Unit) {
        // TransportControls is an inner class of MediaController, and its this$0 field holds the
        // outer controller, read reflectively to get the session token.
        val controller = controls.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(controls) as MediaController
        // Without a registered callback the command is dropped; otherwise it runs later on the
        // callback's handler.
        OsMediaSession.sessions[controller.sessionToken]?.lastCallback?.let { (callback, handler) -> handler.post { command(callback) } }
    }

    @Implementation protected fun play() = send { it.onPlay() }
    @Implementation protected fun pause() = send { it.onPause() }
    @Implementation protected fun stop() = send { it.onStop() }
    @Implementation protected fun skipToNext() = send { it.onSkipToNext() }
    @Implementation protected fun skipToPrevious() = send { it.onSkipToPrevious() }
}
