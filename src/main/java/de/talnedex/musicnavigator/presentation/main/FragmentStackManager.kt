/*
 * Builds and edits a FragmentStack, an ordered list of FragmentDescriptor entries. Each entry
 * carries a depth, a tag, a fullscreen flag and a FragmentState, and the stack serves the browse,
 * playlist, favorites, settings and search screens. Root and background entries sit at the bottom,
 * and each new browse or settings entry is appended at last depth + 1 as BROWSE_CURRENT while the
 * two entries below it are relabelled. Removal pops from the end and relabels in the opposite
 * direction, and the move handlers shift OPEN, FOLDED, HIDDEN and STACKED one step around the open
 * entry. The later methods read last() and depths, so one of the root setup methods must run
 * first.
 */
package de.talnedex.musicnavigator.presentation.main

import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.FragmentDescriptor
import de.talnedex.musicnavigator.presentation.model.FragmentRow
import de.talnedex.musicnavigator.presentation.model.FragmentStack
import de.talnedex.musicnavigator.presentation.model.FragmentState
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.presentation.model.MoveDirections
import de.talnedex.musicnavigator.presentation.model.SettingFolderView

import timber.log.Timber

/**
 * fullscreenBrowse is read each time an entry is created. Changing it leaves existing entries as
 * they are until updateStack or switchFullscreen runs.
 */
class FragmentStackManager(
    var fullscreenBrowse: Boolean
) {

    //Start fragmets
    fun addRootFragment(
        stack: FragmentStack,
        state: MainState,
        row: BrowseRowView? = null
    ) {
        // SEARCH throws NotImplementedError here, so search stacks must be built with
        // addSearchFragment. A FAVORITES call without a row puts "null" into the tag in place of a
        // hash.
        val tag = when (state) {
            MainState.SOURCES, MainState.BROWSE -> "sources_root"
            MainState.FAVORITES -> "favorites_${row?.hashCode()}"
            MainState.PLAYLISTS -> "playlists_root"
            MainState.SEARCH -> throw NotImplementedError()
            MainState.SETTINGS -> "settings"
        }

        // The root is always depth 0 and always fullscreen, whatever fullscreenBrowse holds. The
        // as-cast throws ClassCastException for a non-null row that is not a FragmentRow.
        stack.fragments.add(
            FragmentDescriptor(
                depth = 0,
                fragmentState = FragmentState.ROOT,
                fullscreen = true,
                tag = tag,
                browseRow = row as FragmentRow?
            )
        )
    }

    /**
     * Produces the three-entry browse shape: a root at depth 0 with no row, a background at depth
     * 1 and a browse entry at depth 2. removeLastBrowseFragment and backToBrowseRoot treat this
     * shape as their floor.
     */
    fun addBrowseRootFragments(
        stack: FragmentStack,
        state: MainState,
        browseName: String,
        browseRow: BrowseRowView
    ) {
        addRootFragment(stack, state)
        addBackgroundFragment(stack, state)
        val depth = 2
        // For example, state SOURCES with browseName "Artists" gives "browse_SOURCESArtists2_"
        // followed by the row's hash.
        val tag = "browse_${state.name}$browseName${depth}_${browseRow.hashCode()}"

        stack.fragments.add(
            FragmentDescriptor(
                depth = depth,
                fragmentState = FragmentState.BROWSE_CURRENT,
                tag = tag,
                fullscreen = fullscreenBrowse,
                browseRow = browseRow as FragmentRow
            )
        )
    }

    /**
     * Settings stacks have no root, so the background sits at depth 0 and this entry at depth 1.
     * That gives two entries, the floor that removeLastSettingsFragment keeps.
     */
    fun addSettingsRootFragments(
        stack: FragmentStack
    ) {
        addBackgroundFragment(stack, MainState.SETTINGS)
        val depth = 1
        val tag = "settings${depth}"

        stack.fragments.add(
            FragmentDescriptor(
                depth = depth,
                fragmentState = FragmentState.BROWSE_CURRENT,
                tag = tag,
                fullscreen = false,
            )
        )
    }

    fun addSearchFragment(
        stack: FragmentStack
    ) {
        // Search uses the same two-entry shape as settings, with a fixed tag and no row.
        addBackgroundFragment(stack, MainState.SEARCH)
        val depth = 1
        val tag = "search"

        stack.fragments.add(
            FragmentDescriptor(
                depth = depth,
                fragmentState = FragmentState.BROWSE_CURRENT,
                tag = tag,
                fullscreen = false,
            )
        )
    }

    //Next fragments

    fun addNextPlaylistFragments(
        stack: FragmentStack,
        state: MainState,
        row: BrowseRowView
    ) {
        // No root is added here, so the entry count matches the browse shape only if a depth-0
        // entry already exists.
        addBackgroundFragment(stack, state)
        val depth = 2
        val tag = "browse_${state.name}${depth}_${row.hashCode()}"

        stack.fragments.add(
            FragmentDescriptor(
                depth = depth,
                fragmentState = FragmentState.BROWSE_CURRENT,
                tag = tag,
                fullscreen = fullscreenBrowse,
                browseRow = row as FragmentRow
            )
        )
    }

    fun addNextBrowseFragment(
        stack: FragmentStack,
        row: BrowseRowView?
    ) {
        // last() throws NoSuchElementException on an empty stack. The current entry is relabelled
        // first, so that when the entry below it is checked, its next neighbour already reads OPEN
        // and it becomes STACKED.
        val last = stack.fragments.last()
        stack.getFragmentByDepth(last.depth)?.let {
            changePositionOnAdd(it, stack)
        }
        stack.getFragmentByDepth(last.depth - 1)?.let {
            changePositionOnAdd(it, stack)
        }

        val depth = last.depth + 1
        // The tag combines stack.tag, the new depth and the row hash, which becomes "null" when
        // the row is null.
        val tag = "browse_${stack.tag}${depth}_${row?.hashCode()}"

        stack.fragments.add(
            FragmentDescriptor(
                depth = depth,
                fragmentState = FragmentState.BROWSE_CURRENT,
                tag = tag,
                fullscreen = fullscreenBrowse,
                browseRow = row as FragmentRow?
            )
        )
    }

    fun addNextSettingsFragment(
        stack: FragmentStack,
        folder: SettingFolderView
    ) {
        // Follows the same relabel-then-append steps as addNextBrowseFragment. The tag is
        // "settings" plus depth plus folder hash, for example "settings2" followed by the hash.
        val last = stack.fragments.last()
        stack.getFragmentByDepth(last.depth)?.let {
            changePositionOnAdd(it, stack)
        }
        stack.getFragmentByDepth(last.depth - 1)?.let {
            changePositionOnAdd(it, stack)
        }

        val depth = last.depth + 1
        val tag = "settings${depth}${folder.hashCode()}"

        stack.fragments.add(
            FragmentDescriptor(
                depth = depth,
                fragmentState = FragmentState.BROWSE_CURRENT,
                tag = tag,
                fullscreen = false,
                browseRow = folder as FragmentRow
            )
        )
    }

    fun removeLastSettingsFragment(
        stack: FragmentStack
    ): Boolean {
        // Returns false and leaves the stack unchanged once only the background and the first
        // settings entry remain.
        if (stack.fragments.size <= 2)
            return false

        stack.fragments.removeLast()
        val last = stack.fragments.last()
        // After the pop, the new last entry is relabelled before the one below it.
        // changePositionOnRemove decides STACKED to OPEN by asking whether an open entry is still
        // present.
        stack.getFragmentByDepth(last.depth)?.let {
            changePositionOnRemove(it, stack)
        }
        stack.getFragmentByDepth(last.depth - 1)?.let {
            changePositionOnRemove(it, stack)
        }

        return true
    }

    fun openSettingsFragmentFromDepth(
        stack: FragmentStack,
        tag: String,
        folder: SettingFolderView
    ): Boolean {
        // A tag that is not found returns true without any change. Tapping the entry that is
        // already current returns false.
        stack.findFragment(tag)?.let {
            if (it.fragmentState == FragmentState.BROWSE_CURRENT) {
                return false
            }
            // Pops until the tapped entry is last, then pushes the folder after it. For example, a
            // tag at depth 1 in a four-entry stack pops two entries and then adds depth 2.
            while (stack.fragments.size > it.depth + 1) {
                removeLastSettingsFragment(stack)
            }
            addNextSettingsFragment(stack, folder)
            return true
        }
        return true
    }

    //Remove fragments

    fun updateStack(stack: FragmentStack): FragmentStack {
        // Only entries other than ROOT and BACKGROUND take the current fullscreenBrowse. The same
        // stack object is changed in place and returned.
        stack.fragments.forEach {
            if (it.fragmentState == FragmentState.ROOT ||
                it.fragmentState == FragmentState.BACKGROUND) {
                // root and background fragments keep their fullscreen flag
            } else {
                it.fullscreen = fullscreenBrowse
            }
        }

        return stack
    }

    fun removeLastBrowseFragment(stack: FragmentStack): Boolean {
        // Three entries (root, background and a depth-2 browse entry) are the floor, so a pop is
        // refused there.
        if (stack.fragments.size <= 3)
            return false

        stack.fragments.removeLast()
        val last = stack.fragments.last()
        stack.getFragmentByDepth(last.depth)?.let {
            changePositionOnRemove(it, stack)
        }
        stack.getFragmentByDepth(last.depth - 1)?.let {
            changePositionOnRemove(it, stack)
        }
        return true
    }

    fun backToBrowseRoot(stack: FragmentStack): Boolean {
        var result = false
        if (stack.fragments.size <= 3)
            return result

        // For example, depths 0 to 5 lose 5, 4 and 3. Depth 2 is then forced to BROWSE_CURRENT
        // whatever its earlier state was, and true is returned because something was popped.
        while (stack.fragments.last().depth > 2) {
            stack.fragments.removeLast()
            result = true
        }
        stack.fragments.last().fragmentState = FragmentState.BROWSE_CURRENT
        return result
    }

    fun backToRootFragment(stack: FragmentStack): Boolean {
        var result = false

        // Pops until a ROOT entry is last, and returns true only if at least one entry was
        // removed.
        while (stack.fragments.last().fragmentState != FragmentState.ROOT) {
            stack.fragments.removeLast()
            result = true
        }
        return result
    }

    fun onFragmentMove(directions: MoveDirections, stack: FragmentStack): Boolean {
        // A three-entry browse stack has a single browse entry, so there is nothing to slide.
        if (stack.fragments.size == 3)
            return false

        var result = false
        // When an entry is open, RIGHT and LEFT shift the states around it. When none is open,
        // only LEFT acts, unfolding from the background entry, and the !! throws
        // NullPointerException if the stack has no background.
        stack.getOpenFragment()?.let {
            result = if (directions == MoveDirections.RIGHT) {
                onOpenRight(it, stack)
            } else {
                onOpenLeft(it, stack)
            }
        } ?: run {
            result = if (directions == MoveDirections.LEFT) {
                onFoldedLeft(stack.bacgroundFragment!!, stack)
            } else false
        }
        return result
    }

    fun onSettingsFragmentMove(directions: MoveDirections, stack: FragmentStack): Boolean {
        // Same dispatch as onFragmentMove but without the three-entry check, so it also runs on
        // two-entry settings stacks.
        var result = false
        stack.getOpenFragment()?.let {
            result = if (directions == MoveDirections.RIGHT) {
                onOpenRight(it, stack)
            } else {
                onOpenLeft(it, stack)
            }
        } ?: run {
            result = if (directions == MoveDirections.LEFT) {
                onFoldedLeft(stack.bacgroundFragment!!, stack)
            } else false
        }
        return result
    }

    fun openFragmentFromDepth(
        stack: FragmentStack,
        tag: String,
        row: BrowseRowView
    ): Boolean {
        // Asking for the row that the last entry already shows is a no-op that returns false.
        if (stack.getLastFragment().browseRow?.rowPath == row.path)
            return false

        stack.findFragment(tag)?.let {
            if (it.fragmentState == FragmentState.BROWSE_CURRENT) {
                return false
            }
            // In browse stacks the root is at index 0 and the background at index 1, so index
            // equals depth. Popping to size depth + 1 therefore leaves the tagged entry last.
            while (stack.fragments.size > it.depth + 1) {
                removeLastBrowseFragment(stack)
            }
            addNextBrowseFragment(stack, row)
            return true
        }

        return true
    }

    fun redirectToRow(
        stack: FragmentStack,
        row: BrowseRowView
    ) {
        // last is used only in the verbose log line. The row is always appended after whatever is
        // on top.
        val last = stack.getLastFragment()
        Timber.v("redirectToRow: \nlast = $last\nrow = $row")

        addNextBrowseFragment(stack, row)
    }

    fun switchFullscreen(stack: FragmentStack) {
        // Unlike updateStack, this also overwrites the flag on root and background entries.
        stack.fragments.forEach {
            it.fullscreen = fullscreenBrowse
        }
    }

    /**
     * Each neighbour steps one state right on its own, so call order does not matter. For example,
     * previous STACKED, open OPEN and next FOLDED become OPEN, FOLDED and HIDDEN, which moves the
     * open position one entry down. Always returns true.
     */
    private fun onOpenRight(openFragment: FragmentDescriptor, stack: FragmentStack): Boolean {
        stack.getFragmentByDepth(openFragment.depth + 1)?.let {
            onStackRight(it)
        }
        onStackRight(openFragment)
        stack.getFragmentByDepth(openFragment.depth - 1)?.let {
            onStackRight(it)
        }
        return true
    }

    private fun onOpenLeft(openFragment: FragmentDescriptor, stack: FragmentStack): Boolean {
        // With index equal to depth, depth size − 2 means the open entry lies directly under the
        // current one, so there is nothing left to unfold. For example, with six entries where
        // depth 2 is OPEN, 3 is FOLDED and 4 is HIDDEN, these become STACKED, OPEN and FOLDED.
        if ((stack.fragments.size - 2) == openFragment.depth)
            return false

        onStackLeft(openFragment)
        stack.getFragmentByDepth(openFragment.depth + 2)?.let {
            onStackLeft(it)
        }
        stack.getFragmentByDepth(openFragment.depth + 1)?.let {
            onStackLeft(it)
        }
        return true
    }

    /**
     * Used when no entry is open. For example, with a browse background at depth 1, a FOLDED entry
     * at 2 becomes OPEN and a HIDDEN entry at 3 becomes FOLDED.
     */
    private fun onFoldedLeft(backgroundFragment: FragmentDescriptor, stack: FragmentStack): Boolean {
        stack.getFragmentByDepth(backgroundFragment.depth + 2)?.let {
            onStackLeft(it)
        }
        stack.getFragmentByDepth(backgroundFragment.depth + 1)?.let {
            onStackLeft(it)
        }
        return true
    }

    private fun addBackgroundFragment(
        stack: FragmentStack,
        state: MainState
    ) {
        // Settings and search backgrounds take depth 0 because no root lies under them. Every
        // other background takes depth 1, above the root.
        val tag = "background${state.name}"
        stack.fragments.add(
            FragmentDescriptor(
                depth = if (state == MainState.SETTINGS || state == MainState.SEARCH) 0 else 1,
                fragmentState = FragmentState.BACKGROUND,
                fullscreen = true,
                tag = tag,
            )
        )
    }

    private fun changePositionOnAdd(fragment: FragmentDescriptor, stack: FragmentStack) {
        // A CURRENT entry becomes HIDDEN when its previous neighbour is FOLDED or HIDDEN, and OPEN
        // otherwise, including when it has no previous neighbour. An OPEN entry becomes STACKED
        // when its next neighbour is OPEN or absent. For example, with 2 OPEN and 3 CURRENT,
        // adding depth 4 gives 3 OPEN and then 2 STACKED.
        val newFragmentState = when (fragment.fragmentState) {
            FragmentState.BROWSE_CURRENT -> {
                val prevState = stack.getPreviousFragment(fragment.depth)?.fragmentState ?:
                    FragmentState.BROWSE_STACKED
                when (prevState) {
                    FragmentState.BROWSE_FOLDED, FragmentState.BROWSE_HIDDEN -> {
                        FragmentState.BROWSE_HIDDEN
                    }
                    else -> FragmentState.BROWSE_OPEN
                }
            }
            FragmentState.BROWSE_OPEN -> {
                val nextState = stack.getNextFragment(fragment.depth)?.fragmentState ?:
                FragmentState.BROWSE_OPEN
                when (nextState) {
                    FragmentState.BROWSE_OPEN -> {
                        FragmentState.BROWSE_STACKED
                    }
                    else -> fragment.fragmentState
                }
            }
            else -> {fragment.fragmentState}
        }

        fragment.fragmentState = newFragmentState
    }

    /**
     * A HIDDEN, FOLDED or OPEN entry becomes CURRENT only if its depth equals size − 1. A STACKED
     * entry becomes OPEN only if getOpenFragment returns null. For example, with 2 STACKED, 3 OPEN
     * and 4 CURRENT, popping 4 turns 3 into CURRENT and then 2 into OPEN.
     */
    private fun changePositionOnRemove(fragment: FragmentDescriptor, stack: FragmentStack) {
        val newFragmentState = when (fragment.fragmentState) {
            FragmentState.BROWSE_HIDDEN, FragmentState.BROWSE_FOLDED, FragmentState.BROWSE_OPEN -> {
                val next = fragment.depth == (stack.fragments.size - 1)
                if (next) FragmentState.BROWSE_CURRENT
                else fragment.fragmentState
            }
            FragmentState.BROWSE_STACKED -> {
                if (stack.getOpenFragment() == null) {
                    FragmentState.BROWSE_OPEN
                } else fragment.fragmentState
            }
            else -> {fragment.fragmentState}
        }

        fragment.fragmentState = newFragmentState
    }


    private fun onStackRight(fragment: FragmentDescriptor) {
        // The chain runs STACKED to OPEN to FOLDED to HIDDEN. HIDDEN stays HIDDEN, and ROOT,
        // BACKGROUND and CURRENT never change.
        val newFragmentState = when (fragment.fragmentState) {
            FragmentState.BROWSE_OPEN -> FragmentState.BROWSE_FOLDED
            FragmentState.BROWSE_FOLDED -> FragmentState.BROWSE_HIDDEN
            FragmentState.BROWSE_STACKED -> FragmentState.BROWSE_OPEN
            else -> {fragment.fragmentState}
        }

        fragment.fragmentState = newFragmentState
    }

    private fun onStackLeft(fragment: FragmentDescriptor) {
        // This is the reverse chain of onStackRight. STACKED stays STACKED, so repeated left moves
        // stop there.
        val newFragmentState = when (fragment.fragmentState) {
            FragmentState.BROWSE_HIDDEN -> FragmentState.BROWSE_FOLDED
            FragmentState.BROWSE_FOLDED -> FragmentState.BROWSE_OPEN
            FragmentState.BROWSE_OPEN -> FragmentState.BROWSE_STACKED
            else -> {fragment.fragmentState}
        }

        fragment.fragmentState = newFragmentState
    }

}
