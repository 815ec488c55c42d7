// Stand-in for the Moloco metrics config under its obfuscated name: b the upload URL, d the
// impression data.
package com.moloco.sdk.acm

class j_2(@JvmField val b: String, @JvmField val d: Map<String, String?>)
