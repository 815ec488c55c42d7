package app.adapters

/** The native ad's delayed dialog dismiss (kind 17) is one of DispatchRunnable's kinds. */
typealias DeferredTask = DispatchRunnable
