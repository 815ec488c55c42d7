// Stand-in for the Moloco SDK's revenue event under its obfuscated name.
package com.moloco.sdk.internal.ilrd

data class m_2(@JvmField val revenue: Double, @JvmField val currency: String)
