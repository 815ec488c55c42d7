package com.velsavio.goliathandroidsdk.http

import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.logger.LogLevel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts messages over OkHttp and hands the response (or a null code when none arrived) to the
 * handler, on OkHttp's thread.
 */
class HttpClient {
    data class Response(val content: String, val code: Int?)

    enum class ContentFormat(val mediaType: String) {
        Json("application/json; charset=utf-8")
    }

    fun send(
        message: String,
        contentFormat: ContentFormat,
        absoluteUrl: String,
        headers: Map<String, String>,
        handler: (Response) -> Unit
    ) {
        val request = try {
            Request.Builder()
                .url(absoluteUrl)
                .post(message.toRequestBody(contentFormat.mediaType.toMediaType()))
                .apply { headers.forEach { (name, value) -> header(name, value) } }
                .build()
        } catch (e: IllegalArgumentException) {
            Goliath.logger.log(LogLevel.ERROR, "Invalid request to $absoluteUrl: ${e.message}")
            handler(Response(content = "", code = null))
            return
        }
        okHttpClient.newCall(request).enqueue(RequestCallback(message, handler))
    }

    private companion object {
        val okHttpClient = OkHttpClient()
    }
}
