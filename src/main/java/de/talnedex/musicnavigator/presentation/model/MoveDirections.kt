/*
 * The direction of a move, left or right.
 */
package de.talnedex.musicnavigator.presentation.model

enum class MoveDirections {
    LEFT,
    RIGHT
}
