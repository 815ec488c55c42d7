package com.velsavio.madsandroidsdk.mediations.applovin

/**
 * The kind of event an AMS report carries. No report is built in the held code, so no kind is
 * named here.
 */
internal enum class EventId
