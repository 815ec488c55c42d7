/*
 * Gives access to the back-press dispatcher that callbacks are added to.
 */
package androidx.activity

/**
 * Something that owns an OnBackPressedDispatcher, such as an activity.
 */
interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
