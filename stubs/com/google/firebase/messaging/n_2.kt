// Stand-in for a Firebase messaging result holder under its obfuscated name: a is its callback.
package com.google.firebase.messaging

class n_2(@JvmField val a: Any?)
