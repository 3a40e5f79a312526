/*
 * Keeps a media-style playback notification in step with a media session. A controller callback
 * registered at construction rebuilds the notification on each metadata or playback state change,
 * and removes it when the state is null or STATE_NONE. Each update starts from a fresh builder and
 * fills in the title, text and album art from the session metadata. It then adds one button for
 * each action enabled in the playback state's bitfield, and each button fires a broadcast limited
 * to this app's package. unregisterAndRemoveNotification detaches the callback and then cancels
 * the notification.
 */
package de.talnedex.musicnavigator.ui.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity

import timber.log.Timber

class PlaybackNotificationManager(
    private val context: Context,
    private val mediaSessionController: MediaControllerCompat,
    private val notificationChannelId: String,
    private val notificationId: Int
) {

    /**
     * Replaced on every update, because addAction only appends and would otherwise keep the
     * buttons of earlier states.
     */
    private var notificationBuilder = initNotificationBuilder()
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Null metadata is ignored here. updateNotification also returns early while either
            // metadata or playback state is missing.
            metadata?.let {
                updateNotification()
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null or STATE_NONE state removes the notification instead of updating it.
            if (state == null || state.state == PlaybackStateCompat.STATE_NONE)
                removeNotification()
            else
                updateNotification()
        }
    }

    init {
        mediaSessionController.registerCallback(controllerCallback)
    }

    private fun initNotificationBuilder(): NotificationCompat.Builder =
        NotificationCompat.Builder(context, notificationChannelId).apply {
            // Tapping the notification body opens MainActivity with the play-screen action.
            setContentIntent(getContentIntent())
            setShowWhen(false)
            setSmallIcon(R.drawable.ic_notification)
            priority = NotificationCompat.PRIORITY_DEFAULT
            // VISIBILITY_PUBLIC shows the full content on the lock screen.
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }


    fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            context.resources.getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            // No sound and no badge, so the frequent updates stay silent.
            setSound(null, null)
            setShowBadge(false)
        }

        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun unregisterAndRemoveNotification() {
        // Unregisters first, so a late callback cannot post the notification again after it is
        // cancelled.
        mediaSessionController.unregisterCallback(controllerCallback)
        removeNotification()
    }

    /**
     * Carries only the base settings, with no title, text or actions, until updateNotification
     * replaces the builder.
     */
    fun getDummyNotification(): Notification = notificationBuilder.build()

    fun removeNotification() {
        notificationManager.cancel(notificationId)
    }

    fun updateNotification() {
        // Metadata and playback state are read below without null checks, so the update is skipped
        // if either is missing.
        if (mediaSessionController.metadata == null || mediaSessionController.playbackState == null) return
        notificationBuilder = initNotificationBuilder()

        val availableActions = getAvailableActions()


        // The compact-view index points into the added buttons, which follow the order prev, play,
        // pause, stop, next. With actions PREV|PAUSE|NEXT the buttons are [prev, pause, next] and
        // index 1 shows pause. Without prev, [pause, next] uses index 0, which is again pause.
        notificationBuilder.setStyle(
            MediaStyle()
                .setMediaSession(mediaSessionController.sessionToken)
                .setShowActionsInCompactView(if(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS in availableActions)1 else 0)
       )


        // The artist is preferred for the text line. If none is set, the description's description
        // field is used instead.
        val artistMetadata: String? = mediaSessionController.metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)

        notificationBuilder.setContentTitle(mediaSessionController.metadata.description.title)

        notificationBuilder.setContentText(artistMetadata ?: mediaSessionController.metadata.description.description)
        // The large icon is set only when album art exists. Because the builder is fresh on each
        // update, art from the previous track does not remain.
        val bitmap= mediaSessionController.metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
        Timber.v("updateNotification: bitmap = (${bitmap?.width} * ${bitmap?.height})")
        bitmap?.let {
            notificationBuilder.setLargeIcon(it)
        }
        // Reads the playback state again and adds the buttons in the order getAvailableActions
        // returns.
        addActions(getAvailableActions())
        // Posting with the same notificationId replaces the notification already shown.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }


    /**
     * Tests the flags in a fixed order, and that order becomes the button order. For example,
     * actions PLAY|SKIP_TO_NEXT gives [ACTION_PLAY, ACTION_SKIP_TO_NEXT]. A bitfield of 0 gives an
     * empty list and no buttons.
     */
    private fun getAvailableActions(): List<Long> {
        val actions = mutableListOf<Long>()
        val playbackState = mediaSessionController.playbackState
        val bitField = playbackState.actions
        if (bitField and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
            actions.add(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        }
        if (bitField and PlaybackStateCompat.ACTION_PLAY != 0L) {
            actions.add(PlaybackStateCompat.ACTION_PLAY)
        }
        if (bitField and PlaybackStateCompat.ACTION_PAUSE != 0L) {

            actions.add(PlaybackStateCompat.ACTION_PAUSE)
        }
        if (bitField and PlaybackStateCompat.ACTION_STOP != 0L) {

            actions.add(PlaybackStateCompat.ACTION_STOP)
        }
        if (bitField and PlaybackStateCompat.ACTION_SKIP_TO_NEXT!= 0L) {
            actions.add(PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
        }
        return actions
    }

    /**
     * Play and pause map to the same toggle broadcast and differ only in their icon. Every button
     * gets an empty title, so the icon alone identifies it.
     */
    private fun addActions(actions: List<Long>) {
        notificationBuilder.apply {
            actions.forEach {
                when (it) {
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS -> {
                        addAction(
                            R.drawable.ic_notification_prev,
                            "",
                            getIntentForPrevTrack()
                        )
                    }
                    PlaybackStateCompat.ACTION_PLAY ->  {
                        addAction(
                            R.drawable.ic_notification_play,
                            "",
                            getIntentForTogglePlayback()
                        )
                    }

                    PlaybackStateCompat.ACTION_PAUSE -> {
                        addAction(
                            R.drawable.ic_notification_pause,
                            "",
                            getIntentForTogglePlayback()
                        )
                    }
                    PlaybackStateCompat.ACTION_STOP -> {
                        addAction(
                            R.drawable.ic_notification_stop,
                            "",
                            getIntentForStopPlayback()
                        )
                    }
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT -> {
                        addAction(
                            R.drawable.ic_notification_next,
                            "",
                            getIntentForNextTrack()
                        )
                    }
                }

            }
        }
    }


    private fun getContentIntent(): PendingIntent {
        val contentIntent = Intent(context, MainActivity::class.java).apply {

            action = "ta.musicnavigator.open_playscreen"
            // REORDER_TO_FRONT brings an existing MainActivity forward instead of starting another
            // instance.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        return PendingIntent.getActivity(
                this.context,
                0,
                contentIntent,
                0)
    }

    private fun getIntentForTogglePlayback(): PendingIntent =
        Intent("ta.musicnavigator.toggle_playback").let { actionToggleIntent ->
            actionToggleIntent.setPackage(this.context.packageName)
            // Every broadcast PendingIntent uses request code 0. They stay distinct because their
            // intent actions differ.
            PendingIntent.getBroadcast(
                this.context,
                0,
                actionToggleIntent,
                0
            )
        }

    private fun getIntentForPrevTrack(): PendingIntent =
        Intent("ta.musicnavigator.prev_track").let { actionPrevIntent ->
            actionPrevIntent.setPackage(this.context.packageName)
            PendingIntent.getBroadcast(
                this.context,
                0,
                actionPrevIntent,
                0
            )
        }


    private fun getIntentForNextTrack(): PendingIntent =
        Intent("ta.musicnavigator.next_track").let { actionNextIntent ->
            actionNextIntent.setPackage(this.context.packageName)
            PendingIntent.getBroadcast(
                this.context,
                0,
                actionNextIntent,
                0
            )
        }

    private fun getIntentForStopPlayback(): PendingIntent =
        Intent("ta.musicnavigator.stop_playback").let { actionStopIntent ->
            actionStopIntent.setPackage(this.context.packageName)
            PendingIntent.getBroadcast(
                this.context,
                0,
                actionStopIntent,
                0
            )
        }





}
