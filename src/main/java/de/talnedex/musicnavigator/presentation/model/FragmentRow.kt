/*
 * Parcelable row with an optional path, so it can travel in a Bundle.
 */
package de.talnedex.musicnavigator.presentation.model

import android.os.Parcelable

interface FragmentRow : Parcelable {
    val rowPath: String?
}
