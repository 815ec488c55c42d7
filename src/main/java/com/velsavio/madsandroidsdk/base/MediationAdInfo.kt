/*
 * Holds the ids, network placement, network name and revenue of one mediation ad. Every
 * constructor ends in the string-based one, which turns a null or empty network name into
 * "unknown" and passes any other name through MediationNameResolver.
 */
package com.velsavio.madsandroidsdk.base

import com.velsavio.madsandroidsdk.base.interfaces.AMediationAdBase
import com.velsavio.madsandroidsdk.mediation.MediationNameResolver

class MediationAdInfo {

    val adUnitId: String

    val requestId: String

    val networkPlacement: String

    val networkName: String

    /**
     * Revenue is the only mutable field, and it can be set only within the module.
     */
    var revenue: Double
        internal set

    /**
     * Uses an empty ad unit id and all defaults, so networkName is "unknown" and revenue is 0.0.
     */
    constructor() : this("")

    /**
     * Takes adUnitId and requestId from the ad unit, and replaces a null placement or revenue with
     * "" or 0.0.
     */
    constructor(
        adUnit: AMediationAdBase,
        rawNetworkName: String? = null,
        networkPlacement: String? = null,
        revenue: Double? = null
    ) : this(
        adUnit.adUnitId,
        adUnit.requestId,
        rawNetworkName,
        networkPlacement ?: "",
        revenue ?: 0.0
    )

    constructor(
        adUnitId: String,
        requestId: String = "",
        rawNetworkName: String? = null,
        networkPlacement: String = "",
        revenue: Double = 0.0
    ) {
        this.adUnitId = adUnitId
        this.requestId = requestId
        this.networkPlacement = networkPlacement
        this.networkName = if (rawNetworkName.isNullOrEmpty()) {
            "unknown"
        } else {
            MediationNameResolver.resolveMediationName(rawNetworkName)
        }
        this.revenue = revenue
    }

    companion object
}
