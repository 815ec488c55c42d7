/*
 * Reasons a mediation start can fail, passed to the listener.
 */
package com.velsavio.madsandroidsdk.base.listener

enum class FailureReason {
    Unknow,
    MediationNotSupported,
    MediationInvalidInitParameters,
    ContextNotAvailable
}
