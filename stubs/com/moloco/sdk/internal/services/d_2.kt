// Stand-in for the Moloco SDK's preferences service under its obfuscated name: a is its preferences.
package com.moloco.sdk.internal.services

import android.content.SharedPreferences

class d_2(@JvmField val a: SharedPreferences)
