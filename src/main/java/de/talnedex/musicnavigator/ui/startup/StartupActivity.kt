/*
 * Drives the startup screens by mapping each StartupState from StartupViewModel to a fragment in
 * R.id.container, and calls uiNavigator.startMainActivity once the state is DEVICE_READY. onCreate
 * gets the view model and may switch it to the add-device state from an intent extra. On a fresh
 * launch it handles the current state directly and only then registers the observers, so
 * skipFirstStateEvent stops that state from being handled twice. The view model also triggers
 * location permission checks, log sending and the WLAN wizard through LiveData, and the activity
 * reports permission results back through setPermissionGranted. showSplash is shared by onCreate,
 * requestPermission and onResume and decides whether the splash timer restarts.
 */
package de.talnedex.musicnavigator.ui.startup

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.talnedex.musicnavigator.presentation.model.StartupState
import de.talnedex.musicnavigator.presentation.startup.StartupViewModel
import de.talnedex.musicnavigator.presentation.startup.StartupViewModel.PermissionState
import de.talnedex.musicnavigator.presentation.startup.StartupViewModelFactory
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.UINavigator
import de.talnedex.musicnavigator.ui.base.BaseActivity
import de.talnedex.musicnavigator.ui.base.toDateTimeString
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment
import de.talnedex.musicnavigator.ui.main.WlanLostPopup
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * This activity controls the main application flow.
 * It shows the different initial fragments and starts the [MainActivity]
 * as soon as the startup is finished.
 */
class StartupActivity : BaseActivity() {

    /**
     * Only the presence of ARG_ADD_NEW_DEVICE in the intent extras is checked, never its value.
     * WLAN_LOST_POPUP_TAG is used to find the popup again, both to avoid showing a second one and
     * to dismiss it.
     */
    companion object {
        const val ARG_ADD_NEW_DEVICE = "add_new_device"
        const val WLAN_LOST_POPUP_TAG = "wlanLostPopup"

        /**
         * Links requests made in requestPermission to their results in onRequestPermissionsResult;
         * any other request code is ignored there.
         */
        const val PERMISSION_REQUEST_CODE = 12
    }

    /**
     * Both lateinit fields must be set before onCreate reads viewModelFactory, otherwise the
     * access throws.
     */
    @Inject
    lateinit var viewModelFactory: StartupViewModelFactory
    @Inject
    lateinit var uiNavigator: UINavigator

    private lateinit var startupViewModel: StartupViewModel

    /**
     * During startup progress, the splash screen should be shown. Otherwise this
     * screen should be started WITHOUT the splash screen.
     */
    private var showSplash = true

    /**
     * Set when onCreate has already handled the current state, so the first delivery of the
     * same state by the startupState observer is not handled again.
     */
    private var skipFirstStateEvent = false

    /**
     * true shows the popup and false hides it; wlanLost is then reset to null so the same event is
     * not replayed, and the null this delivers back to the observer is skipped by the it?.let
     * guard.
     */
    private val wlanStateObserver = Observer<Boolean> {
        it?.let {
            if (it) showWlanLostPopup()
            else hideWlanLostPopup()
            startupViewModel.wlanLost.value = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.v("onCreate: savedInstanceState is null: ${savedInstanceState == null}")
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_startup)
        // ViewModelProviders keeps the same view model across recreation of the activity, so
        // startupState still holds its last value when savedInstanceState is non-null.
        startupViewModel = ViewModelProviders.of(this, viewModelFactory).get(StartupViewModel::class.java)

        intent.extras?.let {
            if (it.containsKey(ARG_ADD_NEW_DEVICE)) {
                Timber.v("onCreate: toAddNewDeviceState")
                showSplash = false
                startupViewModel.toAddNewDeviceState()
            }
        }

        Timber.v("onCreate: startupState = ${startupViewModel.startupState.value}")
        // On a fresh launch the current state is shown at once, and the observer registered
        // afterwards receives the same value again, which skipFirstStateEvent swallows. On
        // recreation the fragment manager restores the fragment itself, so only showSplash is
        // recomputed and is true only while still in SPLASH. The !! requires startupState to
        // already hold a value.
        if (savedInstanceState == null) {
            handleStartupState(startupViewModel.startupState.value!!)
            skipFirstStateEvent = true
        } else {
            showSplash = startupViewModel.startupState.value == StartupState.SPLASH
        }

        observeDataChanges()
    }

    /**
     * The splash timer restarts on every resume unless showSplash was cleared by an add-device
     * launch, a recreation outside SPLASH, or a pending permission request. Setting it back to
     * true afterwards limits that skip to a single resume.
     */
    override fun onResume() {
        Timber.v("onResume: showSplash=$showSplash")
        if (showSplash) {
            startupViewModel.startSplashTimer()
        }
        showSplash = true
        super.onResume()
    }

    private fun observeDataChanges() {
        // The WLAN observer is detached while in SPLASH and attached in every other state; the
        // hasObservers check keeps it from being registered again on each later state change.
        startupViewModel.startupState.observe(this, Observer {
            if (skipFirstStateEvent) {
                skipFirstStateEvent = false
            } else {
                handleStartupState(it!!)
            }

            Timber.v("startupState: $it, wlanLostObservers = ${startupViewModel.wlanLost.hasObservers()}")
            when (it) {
                StartupState.SPLASH -> {
                    startupViewModel.wlanLost.removeObserver(wlanStateObserver)
                }
                else -> {
                    if (!startupViewModel.wlanLost.hasObservers()) {
                        startupViewModel.wlanLost.observe(this, wlanStateObserver)
                    }
                }
            }
        })

        // The archive value is used as a file path; null emissions are ignored.
        startupViewModel.logsArchive.observe(this, Observer {
            it?.let { sendLogs(it, startupViewModel.logsTimestamp) }
        })

        // Unlike the other observers, any emission, null included, starts the wizard.
        startupViewModel.showWlanWizard.observe(this, Observer {
            uiNavigator.startWlanWizardActivity(this)
        })

        // true runs the interactive flow that may request the permission; false only checks it and
        // reports the result without prompting.
        startupViewModel.checkPermission.observe(this, Observer {
            it?.let { withExplanations ->
                if (withExplanations) {
                    // Ask the user for permission
                    var state = isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    // Only DENIED leads to a request; a GRANTED result is reported directly.
                    if (state == PermissionState.DENIED) {
                        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else {
                        startupViewModel.setPermissionGranted(state, withExplanations)
                    }
                } else {
                    // Check the permission without requesting it
                    var showRationale = false
                    // Example on O or later: denied, no rationale due and already requested once,
                    // so showExplanation is false and the state becomes DENIED_FOREVER. Below O
                    // showRationale stays false, but isPermissionGranted returns GRANTED there, so
                    // that branch is never reached.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        showRationale = showExplanation(Manifest.permission.ACCESS_FINE_LOCATION)
                    val state = isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    var granted = state
                    if (state == PermissionState.DENIED && !showRationale) granted = PermissionState.DENIED_FOREVER
                    Timber.v("checkPermission: withoutRequest: granted = $granted, showRationale = $showRationale, state = $state")
                    startupViewModel.setPermissionGranted(granted, withExplanations)
                }
            }
        })
    }

    /**
     * SELECT_DEVICE is animated only when returning from SETUP_DEVICE, while SETUP_DEVICE is
     * always animated. Any other state leaves the container unchanged.
     */
    private fun handleStartupState(startupState: StartupState) {
        Timber.v("handleStartupState: $startupState")
        when (startupState) {
            StartupState.SPLASH -> showFragment(SplashFragment())

            StartupState.WELCOME -> {
                showFragment(WelcomeFragment())
            }

            StartupState.SELECT_DEVICE -> {
                if (startupViewModel.previousState == StartupState.SETUP_DEVICE) {
                    showFragmentAnimated(SelectDeviceFragment())
                } else {
                    showFragment(SelectDeviceFragment())
                }
            }

            StartupState.SETUP_DEVICE -> {
                showFragmentAnimated(SetupDeviceFragment())
            }

            StartupState.DEVICE_READY -> uiNavigator.startMainActivity(this)

            else -> {
                // do nothing for all other states
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    /**
     * Example: previousState SETUP_DEVICE gives enter_from_left with exit_to_right, a backwards
     * slide; any other previous state gives enter_from_right with exit_to_left.
     */
    private fun showFragmentAnimated(fragment: Fragment) {
        // if the previous state was SetupDevice, don't use the right-to-left animation
        val anim = if (startupViewModel.previousState == StartupState.SETUP_DEVICE) R.anim.enter_from_left else R.anim.enter_from_right
        val exit = if (startupViewModel.previousState == StartupState.SETUP_DEVICE) R.anim.exit_to_right else R.anim.exit_to_left
        supportFragmentManager.beginTransaction().setCustomAnimations(anim, exit)
                .replace(R.id.container, fragment).commit()
    }

    private fun showWlanLostPopup() {
        Timber.v("showWlanLostPopup: ")
        // The tag lookup prevents stacking a second popup while one is already shown.
        if (supportFragmentManager.findFragmentByTag(WLAN_LOST_POPUP_TAG) == null) {
            val popup = WlanLostPopup()
            popup.show(supportFragmentManager, WLAN_LOST_POPUP_TAG)
        }
    }

    private fun hideWlanLostPopup() {
        Timber.v("hideWlanLostPopup: ")
        // The cast relies on the tag being used only for WlanLostPopup.
        supportFragmentManager.findFragmentByTag(WLAN_LOST_POPUP_TAG)?.let {
            (it as WlanLostPopup).dismiss()
        }
    }

    /**
     * Builds an ACTION_SEND mail with the archive attached and lets the user pick the app through
     * a chooser. The subject combines the fixed version text "1.1" with the formatted timestamp.
     */
    private fun sendLogs(archive: String, timestamp: Long) {
        val version = "1.1"
        val date = timestamp.toDateTimeString()
        val subject = getString(R.string.send_logs_subject, version, date)
        val message = getString(R.string.send_logs_body)
        val recipient = getString(R.string.android_logs_email)

        val mailIntent = Intent()
        mailIntent.action = Intent.ACTION_SEND
        mailIntent.type = "text/html"
        mailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        mailIntent.putExtra(Intent.EXTRA_TEXT, message)

        // FileProvider turns the archive path into a content URI, and the grant flags let the
        // receiving app open it. getUriForFile throws if the file lies outside the provider's
        // configured paths.
        val fileUri = FileProvider.getUriForFile(this,
                getString(R.string.file_provider_authorities), File(archive))
        mailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        mailIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        startActivity(Intent.createChooser(mailIntent, "Send Logs"))
    }

    /**
     * Check if a given permission is granted or denied.
     *
     * @param permission the permission that should be checked
     * @return GRANTED if the permission is granted
     *          DENIED if the permission is denied
     */
    private fun isPermissionGranted(permission: String): PermissionState {
        // Below O the permission is never checked and is always reported as GRANTED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                PermissionState.GRANTED
            } else {
                PermissionState.DENIED
            }
        } else {
            PermissionState.GRANTED
        }
    }

    private fun requestPermission(permission: String) {
        Timber.v("requestPermission: ")
        // The permission dialog pauses the activity, and clearing the flag stops the splash timer
        // from restarting when it resumes.
        showSplash = false      // do not restart the splash timer on resume()
        // If explanations are due, the dialog is shown first; only when it is dismissed is the
        // permission marked as requested and the system request started. Otherwise the system
        // request starts immediately.
        if (showExplanation(permission)) {
            val dialog = PermissionExplanationDialog()
            dialog.setOnDismissAction {
                startupViewModel.setPermissionRequested()
                requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
            }
            dialog.show(supportFragmentManager, "PERMISSION_EXPLANATION")
        } else {
            requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Check if explanations should be shown to the user.
     *
     * @param permission the permission under consideration
     * @return true, if the rationale should be shown or the permission
     *    has not been requested yet
     */
    private fun showExplanation(permission: String): Boolean {
        // Also show the explanation when the permission has not been requested yet.
        return shouldShowRequestPermissionRationale(permission) || !startupViewModel.isPermissionRequested()
    }

    /**
     * Empty result arrays, from a cancelled request, count as DENIED. Otherwise only the first
     * entry is read, since one permission is requested at a time. A denial with a rationale still
     * due is DENIED, and one without a rationale is DENIED_FOREVER. Every result is reported with
     * withExplanations set to true.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                Timber.d("onRequestPermissionsResult: permissions = ${permissions.joinToString()}," +
                        " grantResults = ${grantResults.joinToString()}")
                // If request is cancelled, the result arrays are empty.
                if (permissions.isEmpty() && grantResults.isEmpty()) {
                    startupViewModel.setPermissionGranted(PermissionState.DENIED, true)
                } else if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startupViewModel.setPermissionGranted(PermissionState.GRANTED, true)
                } else {
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        startupViewModel.setPermissionGranted(PermissionState.DENIED, true)
                    } else {
                        startupViewModel.setPermissionGranted(PermissionState.DENIED_FOREVER, true)
                    }
                }
            }
        }
    }

}
