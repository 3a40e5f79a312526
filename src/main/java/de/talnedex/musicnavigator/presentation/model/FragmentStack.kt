/*
 * Holds one tagged stack of fragment descriptors and answers lookups over it by position, depth,
 * tag or state. Each lookup takes the first descriptor that matches, so when depths or tags
 * repeat, the one nearest the head wins.
 */
package de.talnedex.musicnavigator.presentation.model

import java.util.LinkedList

class FragmentStack(
        val tag: String = "",
        val fragments: LinkedList<FragmentDescriptor> = LinkedList()
) {
    fun copy(): FragmentStack {
        // Builds a new list of per-descriptor copies, so changes to the copy's list do not reach
        // this stack's list.
        return FragmentStack(
            tag,
            LinkedList(fragments.map { it.copy() })
        )
    }

    override fun toString(): String {
        return "FragmentStack(tag=$tag, fragments=${fragments.joinToString("\n", prefix ="\n")})"
    }

    /**
     * The last descriptor in the list; LinkedList.last throws NoSuchElementException when the
     * stack is empty.
     */
    fun getLastFragment(): FragmentDescriptor {
        return fragments.last
    }

    /**
     * For example, depth 2 returns the first descriptor with depth 3, or null if there is none.
     */
    fun getNextFragment(depth: Int): FragmentDescriptor? {
        return fragments.firstOrNull { it.depth == depth+1 }
    }

    fun getPreviousFragment(depth: Int): FragmentDescriptor? {
        return fragments.firstOrNull { it.depth == depth-1 }
    }

    fun findFragment(tag: String): FragmentDescriptor? {
        return fragments.firstOrNull { it.tag == tag }
    }

    fun getFragmentByDepth(depth: Int): FragmentDescriptor? {
        return fragments.firstOrNull { it.depth == depth }
    }

    fun getOpenFragment(): FragmentDescriptor? {
        return fragments.firstOrNull { it.fragmentState == FragmentState.BROWSE_OPEN }
    }

    val bacgroundFragment: FragmentDescriptor? get() {
        return fragments.firstOrNull { it.fragmentState == FragmentState.BACKGROUND }
    }
}
