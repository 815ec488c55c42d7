package com.velsavio.goliathandroidsdk.businesslayer

import com.velsavio.goliathandroidsdk.Goliath

/**
 * Retrieves the background session time limit, in millis.
 */
object BackgroundTimeLimitProvider : () -> Long {
    /**
     * Reads Goliath on every call, so later changes to the limit are seen.
     */
    override fun invoke(): Long {
        return Goliath.backgroundSessionTimeLimitMillis
    }
}
