/*
 * One of three policies: none, a GDPR opt-in flag, or a do-not-sell opt-out flag.
 */
package com.velsavio.madsandroidsdk.privacy

/**
 * The data protection choice handed to the mediation.
 */
abstract class DataProtectionPolicy

class NoDataProtectionPolicy : DataProtectionPolicy()

class DataProtectionPolicyGDPR(val optIn: Boolean) : DataProtectionPolicy()

class DataProtectionPolicyDoNotSell(val optOut: Boolean) : DataProtectionPolicy()
