// Stand-in for the Moloco SDK's bid response model under its obfuscated name.
package com.moloco.sdk.internal.ortb.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class j_2(@JvmField val bids: List<JsonElement>)
