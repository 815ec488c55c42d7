/*
 * Collects Content under a key and identifier pair and tracks the newest creation time seen.
 * Equality and hashing ignore the collected events.
 */
package com.velsavio.goliathandroidsdk.event

import kotlinx.serialization.Serializable

@Serializable
class Bulk(
    val key: BulkKey,
    val identifier: EventKey = EventKey()
){
    val events: MutableList<Content> = mutableListOf()
    var contentAge: Long = 0

    fun add(content: Content){
        events.add(content)
        // Keeps the largest timeCreated, so adding times 5 then 3 leaves contentAge at 5.
        if (contentAge < content.timeCreated){
            contentAge = content.timeCreated
        }
    }
    fun addAll(bulk: Bulk){
        // Skips any bulk with the same key and identifier, even a distinct instance, so an equal
        // bulk adds no events.
        if(this == bulk) return
        bulk.events.forEach { add(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bulk) return false
        if(key != other.key) return false
        if(identifier != other.identifier) return false
        return true
    }
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + identifier.identifier.hashCode()
        return result
    }

    override fun toString(): String {
        return "Bulk(key=$key, identifier=$identifier)"
    }
}
