// Stand-in for androidx.activity's OnBackPressedDispatcherOwner.
package androidx.activity

interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: Any
}
