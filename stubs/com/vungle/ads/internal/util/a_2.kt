// Stand-in for a Vungle loader under its obfuscated name: f finds an extractor class's
// no-argument constructor (ClassNotFoundException when it isn't linked).
package com.vungle.ads.internal.util

import java.lang.reflect.Constructor

class a_2(private val className: String) {
    fun f(): Constructor<*> = Class.forName(className).getConstructor()
}
