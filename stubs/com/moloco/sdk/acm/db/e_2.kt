// Stand-in for a Moloco metrics Room adapter under its obfuscated name: its database and kind.
package com.moloco.sdk.acm.db

class e_2(@JvmField val database: Any?, @JvmField val kind: Int)
