/*
 * Format patterns for ad lifecycle log lines. MediationUtils.logFromMessages fills them through
 * String.format, in the order of their %s placeholders.
 */
package com.velsavio.madsandroidsdk.config

/**
 * Log line patterns; the first completion is always the ad format.
 */
object LogMessages {
    const val LOADAD = "%s - Loading - %s"
    const val SHOWAD = "%s - Showing - %s - Network: %s"
    const val DESTROYAD = "%s - Destroying - %s - Network: %s"
    const val ONADLOADED = "%s - Loaded - %s - Network: %s - Revenue: %s"
    const val ONADLOADFAILED = "%s - Load Failed - %s - Error: %s"
    const val ONADSHOWN = "%s - Shown - %s - Network: %s - EntryPointId: %s"
    const val ONADSHOWFAILED = "%s - Show Failed - %s - Network: %s - Error: %s - EntryPointId: %s"
    const val ONADCLICKED = "%s - Clicked - %s - Network: %s - EntryPointId: %s"
    const val ONADDISMISSED = "%s - Dismissed - %s - Network: %s - EntryPointId: %s"
    const val ONADIMPRESSIONREGISTERED = "%s - Impression - %s - Network: %s - Revenue: %s - EntryPointId: %s"
    /**
     * Takes six completions, two of them for the adjacent placeholders after Reward. String.format
     * throws when it gets fewer arguments than placeholders.
     */
    const val ONADREWARDED = "%s - Rewarded - %s - Network: %s - Reward: %s %s - EntryPointId: %s"
    const val ONADEXPANDED = "%s - Expanded - %s - Network: %s - EntryPointId: %s"
    const val ONADCOLLAPSED = "%s - Collapsed - %s - Network: %s - EntryPointId: %s"
}
