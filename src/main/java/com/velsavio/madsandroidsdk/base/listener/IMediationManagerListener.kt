/*
 * Receives the end of startMediation: success, or a failure reason plus a message.
 */
package com.velsavio.madsandroidsdk.base.listener

/**
 * Told once how the start of the mediation ended.
 */
interface IMediationManagerListener {
    fun onMediationInitialized()
    fun onMediationFailedToInitialize(failureReason: FailureReason, error: String)
}
