/*
 * Carries one report event's fields. Placement, network name and revenue are vars with empty or
 * zero defaults, so they can be set after construction.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import com.velsavio.madsandroidsdk.base.AdFormat

internal data class AMSReport(
    val event_id: EventId,
    val trace_id: String,
    val timestamp: Long,
    val ad_scene: AdFormat,
    val ad_unit_id: String,
    var placement_id: String = "",
    var adn_name: String = "",
    var revenue: Double = 0.0,
)
