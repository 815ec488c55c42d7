/*
 * Serializable wrapper for one identifier; each instance built without one gets a new value from
 * Goliath.generateUniqueIdentifier().
 */
package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.Goliath
import kotlinx.serialization.Serializable

@Serializable
data class EventKey(
    val identifier : String = Goliath.generateUniqueIdentifier(),
)
