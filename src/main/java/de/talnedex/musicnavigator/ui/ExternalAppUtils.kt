/*
 * Maps a MediaTypeView to a fixed Android package name and uses the PackageManager to check
 * whether that app is installed, to launch it, or to open its store page. Every public method
 * resolves the package through getPackageName first. A media type other than SPOTIFY or ROON
 * therefore throws IllegalArgumentException before any system call is made.
 */
package de.talnedex.musicnavigator.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.ContextCompat

import de.talnedex.musicnavigator.presentation.model.MediaTypeView

import javax.inject.Inject

class ExternalAppUtils
@Inject constructor() {

    companion object {
        const val SPOTIFY_PACKAGE_NAME = "com.spotify.music"
        const val ROON_PACKAGE_NAME = "com.roon.mobile"
    }

    fun isAppInstalled(view: Context, mediaTypeView: MediaTypeView): Boolean {
        val packageManager = view.packageManager
        var installed: Boolean
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means the app is installed; flags 0 asks for no extra package details.
            packageManager.getPackageInfo(getPackageName(mediaTypeView), 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }

        return installed
    }

    // Throws RuntimeException when the package has no launch intent, for example when the app is
    // not installed or has no launcher entry.
    fun openApp(view: Context, mediaTypeView: MediaTypeView) {
        val packageName = getPackageName(mediaTypeView)
        // Launch intent of the external app's package
        val intent = view.packageManager.getLaunchIntentForPackage(packageName)
                ?: throw RuntimeException("Can't get launch intent for package [$packageName]")
        ContextCompat.startActivity(view, intent, null)
    }

    fun openMarketForApp(view: Context, mediaTypeView: MediaTypeView) {
        val packageName = getPackageName(mediaTypeView)
        try {
            var uri: Uri = Uri.parse("market://details")
            uri = uri.buildUpon()
                    .appendQueryParameter("id", packageName)
                    .build()
            ContextCompat.startActivity(view, Intent(Intent.ACTION_VIEW, uri), null)
        } catch (e: ActivityNotFoundException) {
            // Reached only when no activity accepts the market URI, so the same id query goes to
            // the Play Store web page, which a browser can open.
            var uri: Uri = Uri.parse("https://play.google.com/store/apps/details")
            uri = uri.buildUpon()
                    .appendQueryParameter("id", packageName)
                    .build()
            ContextCompat.startActivity(view, Intent(Intent.ACTION_VIEW, uri), null)
        }

    }

    private fun getPackageName(mediaType: MediaTypeView): String {
        return when (mediaType) {
            MediaTypeView.SPOTIFY -> SPOTIFY_PACKAGE_NAME
            MediaTypeView.ROON -> ROON_PACKAGE_NAME
            else -> throw IllegalArgumentException("Source with mediaType $mediaType is not supports external app")
        }
    }

}
