package com.velsavio.madsandroidsdk.parameters

/**
 * A high-priority load goes to the front of its format's load queue; retryCounter counts the
 * retries made after the first attempt.
 */
class AdLoadParameters(
    val highPriotity: Boolean = false,
    val retryCounter: Int = 0
)
