/*
 * Names the network an AMediationManager reports as its mediation.
 */
package com.velsavio.madsandroidsdk.mediation

/**
 * The mediation networks the SDK can start through.
 */
enum class Mediation {
    AdMob,
    AppLovin,
    IronSource
}
