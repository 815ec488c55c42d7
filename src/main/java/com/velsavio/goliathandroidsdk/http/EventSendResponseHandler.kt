/*
 * Turns the outcome of an event HTTP request into an optional callback result, a Datadog status
 * metric and a log line. When a callback is present, it receives the raw content plus an error
 * reason mapped from the status code, and a null code stands for a failed connection. The metric
 * and log steps run whether or not a callback was given, but only when a code exists.
 */
package com.velsavio.goliathandroidsdk.http

import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.datadog.DatadogEventAttributes
import com.velsavio.goliathandroidsdk.datadog.DatadogEventReporter
import com.velsavio.goliathandroidsdk.event.response.ErrorResponse
import com.velsavio.goliathandroidsdk.logger.LogLevel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

internal class EventSendResponseHandler(
    private val eventSender: HttpComponents,
    private val callback: ((HttpComponents.InternalServerResponse) -> Unit)?,
    private val eventName: String
) : (HttpClient.Response) -> Unit {

    override fun invoke(response: HttpClient.Response) {
        callback?.let { callbackClosure ->
            val error = when (response.code) {
                // A null code comes from a transport failure, such as the response RequestCallback
                // builds on an IOException, so it is reported as a timeout.
                null  -> ErrorResponse.Reason.ConnectionTimedOut
                in 200..299 -> {
                    // A 2xx body counts as valid only if it parses as a JSON object. A JSON array
                    // or bare value makes the cast throw, so a body of "[]" yields InvalidResponse
                    // and a Datadog report.
                    val e = runCatching {
                        Json.parseToJsonElement(response.content) as JsonObject
                    }.exceptionOrNull()
                    if (e != null) {
                        DatadogEventReporter.sendEvent(
                            eventName = "invalid_event_response",
                            eventTags = listOf(DatadogEventAttributes.Attribute("reason", "invalid_json"))
                        )
                        Goliath.logger.log(LogLevel.ERROR, "Could not parse Server Response: Invalid JSON.")
                        ErrorResponse.Reason.InvalidResponse
                    } else {
                        null
                    }
                }
                // Only exactly 400 maps to InvalidSchema. Other 4xx codes, such as 404, fall
                // through to UnknownError.
                400 -> ErrorResponse.Reason.InvalidSchema
                in 500..599 -> ErrorResponse.Reason.ServerError
                else -> ErrorResponse.Reason.UnknownError
            }

            // The requestBody field is filled with the event name, not with the request payload.
            callbackClosure(
                HttpComponents.InternalServerResponse(
                    content = response.content,
                    error = error,
                    requestBody = eventName
                )
            )
        }

        response.code?.let {
            DatadogEventReporter.sendEvent(
                eventName = "evt_http_req_status",
                eventTags = listOf(DatadogEventAttributes.Attribute("status_code", it.toString()))
            )
        }

        response.code?.let {
            // Integer division groups codes by hundreds, so 204 / 100 = 2 logs success and 301 /
            // 100 = 3 logs an error.
            if (it / 100 == 2) {
                Goliath.logger.log(LogLevel.INFO, "Event sent successfully: " + response.content)
            } else {
                Goliath.logger.log(LogLevel.ERROR, "Event sent with error: " + response.content)
            }
        }
    }
}
