/*
 * A response handler that ignores every HTTP response it receives.
 */
package com.velsavio.goliathandroidsdk.http

internal object EmptyResponseHandler : (HttpClient.Response) -> Unit {
    override fun invoke(response: HttpClient.Response) {
        // Empty
    }
}
