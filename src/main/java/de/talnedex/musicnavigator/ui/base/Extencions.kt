/*
 * Standalone UI extension helpers: SDK-dependent color and drawable lookup, formatting of numbers,
 * durations and dates, reading a string attribute from a TypedArray, and classifying the screen,
 * where screenMode builds on isTabletDevice.
 */
package de.talnedex.musicnavigator.ui.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Build
import android.util.TypedValue

import de.talnedex.musicnavigator.ui.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Context.getColorWrapped(colorId: Int) = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
    getColor(colorId)
} else {
    @Suppress("DEPRECATION")
    resources.getColor(colorId)
}

fun Context.getDrawableWrapped(drawableId: Int) = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
    // The !! makes both branches return a non-null Drawable.
    getDrawable(drawableId)!!
} else {
    @Suppress("DEPRECATION")
    resources.getDrawable(drawableId)
}

/**
 * For digits = 2 the pattern is "%.2f", so 3.14159f gives "3.14", using the default locale's
 * decimal separator.
 */
fun Float.format(digits: Int) = String.format("%." + digits + "f", this)

fun Long.timeToString(): String{
    val minutes = TimeUnit.SECONDS.toMinutes(this)
    // The receiver is in seconds, so 125 gives "02:05"; minutes are not capped at 59, so 3725
    // gives "62:05".
    val seconds = this - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(this))
    return String.format("%02d:%02d", minutes, seconds)
}

fun Long.timeToStringHours(): String{
    val hours = TimeUnit.SECONDS.toHours(this)
    // For 3725 seconds, hours is 1, the remaining 125 seconds give 2 minutes, and seconds is 3725
    // - 3720 = 5, so the result is "01:02:05".
    val minutes = TimeUnit.SECONDS.toMinutes(this - TimeUnit.HOURS.toSeconds(hours))
    val seconds = this - TimeUnit.MINUTES.toSeconds(TimeUnit.HOURS.toMinutes(hours) + minutes)
    return if(hours == 0L) {
        String.format("%02d:%02d", minutes, seconds)
    }else{
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}

fun Long.toDateTimeString(dateFormat: String = "MM/dd/yyyy / HH:mm:ss"): String{
    // The receiver is in epoch milliseconds.
    val formatter = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    return formatter.format(Date(this))
}

fun TypedArray.getString(context: Context, index: Int, defaultResId: Int): String? {
    var attr: String? = ""
    val attrIndex = getResourceId(index, defaultResId)
    val value = TypedValue()
    // An attribute that is not set falls back through getResourceId to defaultResId, and that
    // string resource is returned.
    if (!getValue(index, value) && attrIndex != 0) {
        return context.getString(attrIndex)
    }
    when (value.type) {
        // A null attribute without a default and an unresolvable reference (id 0) both give an
        // empty string.
        TypedValue.TYPE_NULL -> attr = ""
        // References resolve through the id from getResourceId, and any other type uses the
        // value's own string.
        TypedValue.TYPE_REFERENCE -> if (attrIndex != 0) {
            attr = context.getString(attrIndex)
        }
        else -> attr = value.string.toString()
    }
    return attr
}


fun Context.isTabletDevice(): Boolean{
    return resources.getBoolean(R.bool.isTablet)
}

fun Context.screenMode(): ScreenMode{
    // A tablet counts as landscape only for ORIENTATION_LANDSCAPE, and every other orientation
    // gives TABLET_PORTRAIT.
    return if (!isTabletDevice()) {
        ScreenMode.PHONE
    }else{
        val orientation = resources.configuration.orientation
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            ScreenMode.TABLET_LANDSCAPE
        }else{
            ScreenMode.TABLET_PORTRAIT
        }
    }
}
