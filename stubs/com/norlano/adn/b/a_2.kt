// Stand-in for the Norlano SDK's load-error dispatcher under its obfuscated name: a(error) hands the
// error to the ad's listener. Only the members CallbackRunner calls; the other com/norlano stand-ins
// are written in parallel elsewhere.
package com.norlano.adn.b

import com.norlano.adn.ads.ODCAdError

class a_2(private val onError: (ODCAdError) -> Unit) {
    fun a(error: ODCAdError) {
        onError(error)
    }
}
