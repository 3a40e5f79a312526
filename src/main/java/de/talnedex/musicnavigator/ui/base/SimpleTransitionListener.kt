/*
 * Gives every Transition.TransitionListener callback an empty body, so subclasses override only
 * the transition events they need and ignore the rest.
 */
package de.talnedex.musicnavigator.ui.base

import androidx.transition.Transition

open class SimpleTransitionListener : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionStart(transition: Transition) {}
}
