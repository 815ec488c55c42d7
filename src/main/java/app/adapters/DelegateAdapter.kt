package app.adapters

/** Holds the delegate that DispatchRunnable kind 8 reads. */
class DelegateAdapter(@JvmField val delegate: Any?)
