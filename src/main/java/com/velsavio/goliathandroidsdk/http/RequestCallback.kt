/*
 * Adapts OkHttp's asynchronous callback to a plain function taking an HttpClient.Response, and
 * logs transport failures together with the request content.
 */
package com.velsavio.goliathandroidsdk.http

import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.logger.LogLevel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class RequestCallback(
    private val content: String,
    private val callback: (HttpClient.Response) -> Unit
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        val message =
            "Failed to post request with content  $content, IOException exception: ${e.message}"
        Goliath.logger.log(LogLevel.ERROR, message)
        // A failure passes a null code and empty content, which EventSendResponseHandler treats as
        // a connection timeout.
        callback(HttpClient.Response(content = "", code = null))
    }

    override fun onResponse(call: Call, response: Response) {
        // The use block closes the response after the body is read, and string() can consume the
        // body only once.
        response.use {
            val body = response.body?.string() ?: ""
            val code = response.code
            callback(HttpClient.Response(content = body, code = code))
        }
    }
}
