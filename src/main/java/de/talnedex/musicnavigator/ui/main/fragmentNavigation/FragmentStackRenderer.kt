package de.talnedex.musicnavigator.ui.main.fragmentNavigation

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import de.talnedex.musicnavigator.presentation.model.FragmentDescriptor
import de.talnedex.musicnavigator.presentation.model.FragmentStack
import de.talnedex.musicnavigator.presentation.model.FragmentState
import de.talnedex.musicnavigator.ui.base.ScreenMode
import de.talnedex.musicnavigator.ui.base.screenMode
import de.talnedex.musicnavigator.ui.browse.animations.BrowseFragmentAnimator
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.fragmentProvider.FragmentProviders
import timber.log.Timber

/**
 * Draws FragmentStacks into one container: every descriptor gets the fragment that
 * FragmentProviders gives for its tag, added under that tag, and browsable fragments are
 * placed (width and shift) by their state. Entries popped from a stack lose their fragment.
 */
class FragmentStackRenderer(
    private val fragmentManager: FragmentManager,
    private val container: ViewGroup
) {

    private data class BoundState(
        val fullscreen: Boolean,
        val state: FragmentState,
        val view: View
    )

    // fragments this renderer has added or found, by tag
    private val fragments = HashMap<String, Fragment>()

    // fragments whose removal is committed but may not have run yet
    private val removedFragments = HashSet<Fragment>()

    // tags of each stack as it was drawn last, by stack tag
    private val drawnStacks = LinkedHashMap<String, List<String>>()

    // placement last applied to each fragment view, by tag
    private val boundStates = HashMap<String, BoundState>()

    private var shownStack: FragmentStack? = null
    private var animateChanges = true

    init {
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // A new view has no placement yet; it gets the one of its entry without animation.
                val descriptor = f.tag?.let { shownStack?.findFragment(it) } ?: return
                bindState(f, descriptor, false)
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                removedFragments.remove(f)
            }
        }, false)
    }

    fun setAnimateChanges(animate: Boolean) {
        animateChanges = animate
    }

    fun showStack(stack: FragmentStack) {
        Timber.d("navigation showStack: ${stack.tag}, fragments = ${stack.fragments.map { "(${it.tag}, ${it.fragmentState})" }}")

        val tags = stack.fragments.map { it.tag }
        val transaction = fragmentManager.beginTransaction()

        // Entries popped since the stack was drawn last are removed, unless another drawn stack
        // still holds them (root and background are shared between stacks).
        drawnStacks[stack.tag]?.filter { it !in tags && !isDrawnElsewhere(it, stack.tag) }?.forEach { tag ->
            findFragment(tag)?.let { removeFragment(transaction, tag, it) }
        }

        val existing = ArrayList<Pair<Fragment, FragmentDescriptor>>()
        stack.fragments.forEach { descriptor ->
            val fragment = findFragment(descriptor.tag)
            if (fragment == null) {
                val newFragment = FragmentProviders.get(descriptor.tag).provideFragment(descriptor.browseRow, descriptor.depth)
                fragments[descriptor.tag] = newFragment
                transaction.add(container.id, newFragment, descriptor.tag)
            } else {
                // Shown whatever isHidden reads: the previous stack's hide may still be pending.
                transaction.show(fragment)
                existing.add(Pair(fragment, descriptor))
            }
        }

        drawnStacks[stack.tag] = tags
        shownStack = stack
        transaction.commit()

        // Fragments added above are placed once their views exist (onFragmentViewCreated).
        existing.forEach { (fragment, descriptor) -> bindState(fragment, descriptor, animateChanges) }
    }

    fun hideStack(stack: FragmentStack) {
        Timber.d("navigation hideStack: ${stack.tag}")
        val tags = (stack.fragments.map { it.tag } + drawnStacks[stack.tag].orEmpty()).distinct()
        val transaction = fragmentManager.beginTransaction()
        tags.forEach { tag ->
            findFragment(tag)?.let { transaction.hide(it) }
        }
        transaction.commit()
    }

    /**
     * Removes every fragment of every stack this renderer has drawn.
     */
    fun clearStack() {
        Timber.d("navigation clearStack: ${drawnStacks.keys}")
        val tags = (drawnStacks.values.flatten() + fragments.keys).distinct()
        val transaction = fragmentManager.beginTransaction()
        tags.forEach { tag ->
            findFragment(tag)?.let { removeFragment(transaction, tag, it) }
        }
        transaction.commit()
        drawnStacks.clear()
        shownStack = null
    }

    /**
     * Removes the fragments of the stack drawn last, e.g. when settings are closed.
     */
    fun removePreviousStack() {
        val stack = shownStack ?: return
        Timber.d("navigation removePreviousStack: ${stack.tag}")
        val tags = (drawnStacks[stack.tag].orEmpty() + stack.fragments.map { it.tag }).distinct()
        val transaction = fragmentManager.beginTransaction()
        tags.filter { !isDrawnElsewhere(it, stack.tag) }.forEach { tag ->
            findFragment(tag)?.let { removeFragment(transaction, tag, it) }
        }
        transaction.commit()
        drawnStacks.remove(stack.tag)
        shownStack = null
    }

    fun refreshStack() {
        getLastBrowsableFragment()?.executeAction(BrowsableFragmentAction.REFRESH_CONTENT)
    }

    fun toggleFilterForLastFragment() {
        getLastBrowsableFragment()?.executeAction(BrowsableFragmentAction.TOGGLE_FILTER)
    }

    /**
     * Removes fragments of the container that belong to none of the given stacks, e.g. ones the
     * fragment manager restored for stacks that no longer exist.
     */
    fun clearLostFragment(stacks: List<FragmentStack>) {
        val tags = stacks.flatMap { stack -> stack.fragments.map { it.tag } }.toSet()
        val lost = fragmentManager.fragments.filter {
            it.id == container.id && it.tag !in tags && it !in removedFragments
        }
        if (lost.isEmpty()) return

        Timber.d("navigation clearLostFragment: ${lost.map { it.tag }}")
        val transaction = fragmentManager.beginTransaction()
        lost.forEach { removeFragment(transaction, it.tag, it) }
        transaction.commit()
    }

    /**
     * Brings the container in line with the given stacks after the fragment manager restored its
     * fragments: their fragments are shown and placed, every other fragment is hidden.
     */
    fun repareFragments(stack: FragmentStack, settingsStack: FragmentStack?) {
        val tags = stack.fragments.map { it.tag } + settingsStack?.fragments?.map { it.tag }.orEmpty()
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.filter { it.id == container.id && it !in removedFragments }.forEach {
            if (it.tag in tags) {
                if (it.isHidden) transaction.show(it)
            } else if (!it.isHidden) {
                transaction.hide(it)
            }
        }
        transaction.commit()

        stack.fragments.forEach { descriptor ->
            findFragment(descriptor.tag)?.let { bindState(it, descriptor, false) }
        }
    }

    private fun getLastBrowsableFragment(): BrowsableFragment? {
        val last = shownStack?.fragments?.lastOrNull() ?: return null
        return findFragment(last.tag) as? BrowsableFragment
    }

    private fun isDrawnElsewhere(tag: String, stackTag: String) =
        drawnStacks.any { it.key != stackTag && tag in it.value }

    private fun findFragment(tag: String): Fragment? {
        fragments[tag]?.let { return it }
        return fragmentManager.findFragmentByTag(tag)
            ?.takeUnless { it in removedFragments }
            ?.also { fragments[tag] = it }
    }

    private fun removeFragment(transaction: FragmentTransaction, tag: String?, fragment: Fragment) {
        transaction.remove(fragment)
        removedFragments.add(fragment)
        tag?.let {
            fragments.remove(it)
            boundStates.remove(it)
        }
    }

    /**
     * Hands the entry's state to a browsable fragment and places its view: width by fullscreen,
     * right margin by state. Outside tablet landscape every fragment takes the full width.
     */
    private fun bindState(fragment: Fragment, descriptor: FragmentDescriptor, animate: Boolean) {
        if (fragment !is BrowsableFragment) return
        val root = fragment.view ?: return

        val bound = BoundState(descriptor.fullscreen, descriptor.fragmentState, root)
        val previous = boundStates[descriptor.tag]
        if (previous == bound) return
        boundStates[descriptor.tag] = bound

        fragment.updateState(descriptor.fullscreen, descriptor.fragmentState)

        // The shift is a right margin, so the view is aligned to the right edge of the container.
        (root.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.END

        val fullWidth = descriptor.fullscreen || container.context.screenMode() != ScreenMode.TABLET_LANDSCAPE
        val animator = BrowseFragmentAnimator(
            fullWidth,
            descriptor.fragmentState,
            container.resources.displayMetrics.widthPixels,
            fragment
        )
        // Only a view that was placed before moves; a new view is set in place at once. A view runs
        // one animation at a time, so only what changed moves: the shift, else the width.
        val moves = animate && previous != null && previous.view == root
        val shifts = moves && previous!!.state != descriptor.fragmentState
        if (moves && !shifts && previous!!.fullscreen != descriptor.fullscreen) animator.animateFoldedState() else animator.bindFoldedState()
        if (shifts) animator.animateBrowseState() else animator.bindBrowseState()
    }
}
