package com.velsavio.goliathandroidsdk.statemachine

/**
 * How many events the queue sends in one bulk at most.
 */
data class BulkConfiguration(val bulkSizeLimit: Int)
