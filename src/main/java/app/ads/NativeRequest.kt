/*
 * Stores request parameters and hands them back untyped on request.
 */
package app.ads

/**
 * A native ad request and its parameters.
 */
class NativeRequest(private val parameters: NativeRequestParams) {
    fun getAdRequestParameters(): Any = parameters
}
