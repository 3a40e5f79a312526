/*
 * Pages through wizard steps 0..maxStep, building one fragment class per position. Item ids equal
 * positions.
 */
package de.talnedex.musicnavigator.ui.wlanwizard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class WizardAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
	/**
	 * The setter only stores a changed value and calls no notify method.
	 */
	var maxStep: Int = 0
		set(value) {
			if (field != value) {
				field = value
			}
		}

	/**
	 * For example, a maxStep of 2 gives three pages.
	 */
	override fun getItemCount(): Int = maxStep + 1

	override fun containsItem(itemId: Long): Boolean {
		// Ids 0..3 match the four steps createFragment can build.
		return itemId in 0..3
	}

	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	override fun createFragment(position: Int): Fragment {
		return when (position) {
			0 -> WizardStep0()
			1 -> WizardStep1()
			2 -> WizardStep2()
			// Any position above 3 throws, so maxStep above 3 would fail when that page is
			// created.
			3 -> WizardStep3()
			else -> throw IllegalArgumentException("No step to instantiate $position")
		}
	}

}
