/*
 * Each pattern separates alternative names with '|'; AdMob's pattern holds both admob and google.
 */
package com.velsavio.madsandroidsdk.mediation

/**
 * Known ad networks and the pattern that recognises each in a lowercased raw network name.
 */
enum class MediationNetworkNames(val pattern: String) {
    AdMob("admob|google"),
    AppLovin("applovin"),
    Meta("facebook|meta"),
    IronSource("ironsource"),
    Unity("unity"),
    Moloco("moloco"),
    BidMachine("bidmachine"),
    InMobi("inmobi")
}
