// Stand-in for a Moloco metrics Room statement under its obfuscated name: its database and kind.
package com.moloco.sdk.acm.db

class f_2(@JvmField val database: Any?, @JvmField val kind: Int)
