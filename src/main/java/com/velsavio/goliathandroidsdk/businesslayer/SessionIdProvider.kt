package com.velsavio.goliathandroidsdk.businesslayer

import com.velsavio.goliathandroidsdk.Goliath

/**
 * Retrieves the current session id.
 */
object SessionIdProvider : () -> String {
    /**
     * Reads Goliath on every call, so it reflects updates from SessionIdSetter.
     */
    override fun invoke(): String {
        return Goliath.sessionId
    }
}
