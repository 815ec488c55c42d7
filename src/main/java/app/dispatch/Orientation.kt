/*
 * Eight gradient directions, each naming the start side or corner first and then the end.
 */
package app.dispatch

/**
 * Direction of a gradient, from the first color to the last.
 */
enum class Orientation {
    TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR
}
