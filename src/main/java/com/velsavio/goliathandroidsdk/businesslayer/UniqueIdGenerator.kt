/*
 * Lets code that takes a () -> String get ids from Goliath.generateUniqueIdentifier on each call.
 */
package com.velsavio.goliathandroidsdk.businesslayer

import com.velsavio.goliathandroidsdk.Goliath

/**
 * Retrieves the next unique identifier.
 */
object UniqueIdGenerator : () -> String {
    override fun invoke(): String {
        return Goliath.generateUniqueIdentifier()
    }
}
