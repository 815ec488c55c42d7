// Stand-in for a Moloco SDK service result type under an obfuscated name (ad network).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class d_2
