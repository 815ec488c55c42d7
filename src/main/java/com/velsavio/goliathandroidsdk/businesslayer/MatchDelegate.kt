/*
 * Bundles a ReportMatchEvent into a data class passed as one value.
 */
package com.velsavio.goliathandroidsdk.businesslayer

import reporting.ReportMatchEvent

data class MatchDelegate(
    val reportMatchEvent: ReportMatchEvent
)
