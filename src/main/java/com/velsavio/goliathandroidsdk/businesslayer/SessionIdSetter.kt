/*
 * Lets code that takes a (String) -> Unit write the new id into Goliath.sessionId.
 */
package com.velsavio.goliathandroidsdk.businesslayer

import com.velsavio.goliathandroidsdk.Goliath

/**
 * Sets the current session id.
 */
object SessionIdSetter : (String) -> Unit {
    override fun invoke(newSessionId: String) {
        Goliath.sessionId = newSessionId
    }
}
