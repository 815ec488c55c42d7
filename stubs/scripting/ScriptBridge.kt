// Stand-in for an ad's script bridge: calls a function of the creative's page.
package scripting

import android.webkit.WebView

object ScriptBridge {
    @JvmStatic
    fun call(bridge: WebView?, function: String, arg: Boolean) {
        bridge?.evaluateJavascript("$function($arg)", null)
    }
}
