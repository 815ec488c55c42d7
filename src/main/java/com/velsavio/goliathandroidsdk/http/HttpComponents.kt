/*
 * Bundles one HttpClient and one HttpHelper per instance, and defines the result type handed to
 * event callbacks.
 */
package com.velsavio.goliathandroidsdk.http

import com.velsavio.goliathandroidsdk.event.response.ErrorResponse

internal class HttpComponents {
    val client: HttpClient = HttpClient()
    val helper: HttpHelper = HttpHelper()

    data class InternalServerResponse(
        val content: String? = null,
        val error: ErrorResponse.Reason? = null,
        val requestBody: String? = null
    )
}
