/*
 * Shows a dialog that has the view model collect the app's logs into an archive and then lets the
 * user share that archive by email intent. onViewCreated disables the send button, pulses the
 * title colour and starts collection. When either an archive path or an error arrives, the button
 * is re-enabled and the title switches to a ready message. Sending wraps the archive in a
 * FileProvider content URI, attaches it to an ACTION_SEND intent with subject, body and recipient
 * from resources, opens a chooser and dismisses the dialog. One timestamp is used for both the
 * collection request and the mail subject.
 */
package de.talnedex.musicnavigator.ui.settings

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.talnedex.musicnavigator.presentation.settings.SendLogsViewModel
import de.talnedex.musicnavigator.presentation.settings.SendLogsViewModelFactory
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.ThemeUtils
import de.talnedex.musicnavigator.ui.base.BaseDaggerDialogFragment
import de.talnedex.musicnavigator.ui.base.toDateTimeString
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject

class SendLogsFragment: BaseDaggerDialogFragment() {
    @Inject lateinit var themeUtils: ThemeUtils

    @Inject lateinit var sendLogsViewModelFactory: SendLogsViewModelFactory
    private lateinit var sendLogsViewModel: SendLogsViewModel

    private lateinit var animator: ObjectAnimator
    /**
     * Set only by the logsArchive observer; while it is null, tapping send does nothing.
     */
    private var archivePath: String? = null

    private var timer: Disposable? = null
    /**
     * Fixed when the fragment is constructed, so the collection call and the mail subject refer to
     * the same moment.
     */
    private val timestamp = System.currentTimeMillis()

    override fun getLayoutId(): Int =
        R.layout.send_log_fragment
    override fun getFragmentHeightResId(): Int =
        R.dimen.send_logs_dialog_height
    override fun getFragmentWidthResId(): Int =
        R.dimen.send_logs_dialog_width

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendLogsViewModel = ViewModelProviders.of(this, sendLogsViewModelFactory)
            .get(SendLogsViewModel::class.java)

        // A tap outside the dialog does not close it.
        dialog?.setCanceledOnTouchOutside(false)
        requireView().findViewById<ImageButton>(R.id.cancelButton).setOnClickListener {dismiss()}

        requireView().findViewById<ImageButton>(R.id.sendLogsButton).setOnClickListener { sendLogs() }

        // Null values are ignored, and a path stores the archive and unlocks sending.
        sendLogsViewModel.logsArchive.observe(this, Observer {
            if (it == null) return@Observer

            this.archivePath = it
            onLogsReady()
        })

        // An error also ends the loading state but leaves archivePath as it was, so send stays a
        // no-op unless an archive arrived earlier.
        sendLogsViewModel.error.observe(this, Observer {
            if (it == null) return@Observer
            onLogsReady()
        })

        // Must run before any observer can reach onLogsReady, because stopAnimation cancels the
        // lateinit animator that animateTitle creates. LiveData delivers only once the fragment is
        // started, which is after this method returns.
        onStartLoadLogs()

        sendLogsViewModel.collectLogs(timestamp)
    }


    override fun onPause() {
        super.onPause()
        timer?.dispose()
    }

    override fun onDestroyView() {
        // The animator is lateinit and repeats forever, so it is cancelled only if it was created,
        // which stops it from animating a detached view.
        if (::animator.isInitialized) animator.cancel()
        super.onDestroyView()
    }

    private fun sendLogs() {
        val archivePath = this.archivePath
        if (archivePath != null) {
            val subject = context!!.getString(
                R.string.send_logs_subject,
                "1.1",
                timestamp.toDateTimeString()
            )
            val body = context!!.getString(R.string.send_logs_body)
            val address = context!!.getString(R.string.android_logs_email)
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/html"
            // EXTRA_EMAIL expects an array of addresses, hence the one-element array.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, body)

            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                context!!,
                context!!.getString(R.string.file_provider_authorities),
                File(archivePath)
            )
            // These grant flags let the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)

            activity!!.startActivity(Intent.createChooser(intent, "Send Logs"))
            dismiss()
        }
    }

    private fun onStartLoadLogs() {
        requireView().findViewById<ImageButton>(R.id.sendLogsButton).isEnabled = false
        // The dimmed alpha marks the button as disabled until onLogsReady restores it to 1.
        requireView().findViewById<ImageButton>(R.id.sendLogsButton).alpha = 0.35f

        animateTitle()
    }

    private fun onLogsReady() {
        requireView().findViewById<ImageButton>(R.id.sendLogsButton).isEnabled = true
        requireView().findViewById<ImageButton>(R.id.sendLogsButton).alpha = 1f

        stopAnimation()
    }

    private fun animateTitle() {
        animator = ObjectAnimator.ofInt(
            requireView().findViewById<TextView>(R.id.sendLogsTitle),
            "textColor",
            themeUtils.activeColor, themeUtils.inactiveColor
        )
        animator.duration = 1000
        // ArgbEvaluator blends each colour channel separately; plain integer interpolation of the
        // two colours would give wrong intermediate colours.
        animator.setEvaluator(ArgbEvaluator())
        animator.repeatMode = ValueAnimator.REVERSE
        // Each pass lasts 1000 ms and then reverses, so the title pulses between the active and
        // inactive colour every two seconds until cancelled.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }

    private fun stopAnimation() {
        animator.cancel()
        // Cancelling leaves the colour wherever the pulse stopped, so it is reset to the active
        // colour.
        requireView().findViewById<TextView>(R.id.sendLogsTitle)?.setTextColor(themeUtils.activeColor)
        requireView().findViewById<TextView>(R.id.sendLogsTitle)?.setText(R.string.log_file_ready)
    }
}
