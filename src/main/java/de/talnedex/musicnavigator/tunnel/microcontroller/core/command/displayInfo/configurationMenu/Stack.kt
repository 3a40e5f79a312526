/*
 * Last-in, first-out holder backed by an ArrayList, with the end of the list as the head.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.configurationMenu

import java.util.NoSuchElementException

class Stack<T> {

    private val stack = ArrayList<T>()

    fun put(item: T){
        stack.add(item)
    }

    fun removeHead(){
        if (stack.isNotEmpty()) {
            stack.removeAt(stack.lastIndex)
        }
    }

    /**
     * Returns null when the stack is empty, which a caller cannot tell apart from a stored null
     * head.
     */
    fun checkHead(): T?{
        var result: T? = null

        try {
            result = stack.last()
        }catch (e: NoSuchElementException){

        }
        return result
    }

}
