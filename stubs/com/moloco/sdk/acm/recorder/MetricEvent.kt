// Stand-in for a Moloco metrics event: its name.
package com.moloco.sdk.acm.recorder

data class MetricEvent(val name: String)
