// Stand-in for a Compose gesture handler: counts the gestures it handled.
package handlers

class GestureHandler {
    @JvmField var gestures = 0
}
