/*
 * Queue gathers event content into bulks grouped by BulkKey, signs each bulk as one JSON request
 * and sends it to a collector. Each addition and each flush runs as its own coroutine on scope.
 * add appends to queuedBulks and then triggers flush, which runs SchedulePostAction. sendBulk
 * records the bulk in pendingBulks, builds the body with buildBody and passes the outcome to a
 * QueueHttpResponseHandler. All of these coroutines read and change the one shared queueData.
 */
package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.coroutines.DispatcherProvider
import com.velsavio.goliathandroidsdk.event.response.ErrorResponse
import com.velsavio.goliathandroidsdk.logger.LogLevel
import com.velsavio.goliathandroidsdk.event.response.EventCallbacks
import com.velsavio.goliathandroidsdk.http.EventSendResponseHandler
import com.velsavio.goliathandroidsdk.http.HttpComponents
import com.velsavio.goliathandroidsdk.http.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class Queue(internal val dispatchers: DispatcherProvider) {
    @Serializable
    data class QueueData(
        val queuedBulks: MutableMap<BulkKey, Bulk> = mutableMapOf(),
        val pendingBulks: MutableMap<EventKey, Bulk> = mutableMapOf(),
        val failedBulks: MutableSet<Bulk> = mutableSetOf()
    )

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the scope or the other coroutines
     * in it.
     */
    internal val scope = CoroutineScope(dispatchers.background() + SupervisorJob())

    private val httpClient = HttpComponents()

    /**
     * allowStructuredMapKeys lets maps keyed by objects such as BulkKey be encoded, and
     * ignoreUnknownKeys lets decoding skip unknown fields.
     */
    internal val json = Json { ignoreUnknownKeys = true; allowStructuredMapKeys = true }

    internal var deliveryJob: Job? = null

    @get:JvmSynthetic
    var queueData: QueueData = QueueData()
        internal set

    @get:JvmSynthetic
    var batchSize: Int = 20
        private set

    fun setBatchSize(size: Int) {
        batchSize = size
    }

    @JvmSynthetic
    fun add(key: BulkKey, content: Content) {
        scope.launch {
            // A new key gets a new Bulk, while a repeated key adds to its existing bulk. flush is
            // then called in the same coroutine.
            queueData.queuedBulks.getOrPut(key) { Bulk(key) }.add(content)
            flush()
        }
    }

    internal fun flush() {
        scope.launch {
            SchedulePostAction(this@Queue).execute()
        }
    }

    @JvmSynthetic
    internal suspend fun sendBulk(bulk: Bulk, callbacks: EventCallbacks) {
        // The bulk is registered as pending before the body is built. Even a broken-payload
        // outcome passed to the handler therefore refers to a bulk that is already in
        // pendingBulks.
        queueData.pendingBulks[bulk.identifier] = bulk

        val handler = QueueHttpResponseHandler(this, bulk, callbacks)
        val body = buildBody(bulk)

        // A body that cannot be built is reported to the handler as BrokenPayload, and no request
        // is made.
        if (body == null) {
            handler.invoke(HttpComponents.InternalServerResponse(error = ErrorResponse.Reason.BrokenPayload))
            return
        }

        val key = bulk.key
        val headers = if (body.isBlank()) {
            Goliath.logger.log(LogLevel.ERROR, "Invalid request body for event delivery")
            null
        } else {
            mapOf(
                "Content-Type" to "application/json; charset=utf-8",
                "Accept" to "application/json",
                "sender" to "client",
                "apikey" to key.apiKey,
                "checksum" to httpClient.helper.checksum(body, key.hmacKey)
            )
        }

        if (headers == null) {
            handler.invoke(HttpComponents.InternalServerResponse(error = ErrorResponse.Reason.BrokenPayload, requestBody = body))
            return
        }

        // The goliath.collector.url system property overrides the default URL, which is built from
        // the bulk's apiKey.
        httpClient.client.send(
            body,
            HttpClient.ContentFormat.Json,
            System.getProperty("goliath.collector.url") ?: ("https://" + bulk.key.apiKey + ".event-collector.example"),
            headers,
            EventSendResponseHandler(httpClient, handler, body)
        )
    }

    private fun buildBody(bulk: Bulk): String? {
        val key = bulk.key

        if (bulk.events.isEmpty()) {
            Goliath.logger.log(
                LogLevel.ERROR,
                "Internal error: failed to create request body due to invalid parameters provided!"
            )
            return null
        }

        // Failsafe check on the bulk key
        if (key.apiKey.isBlank() || key.hmacKey.isBlank() || key.sessionId.isBlank() || key.userId.isBlank()) {
            Goliath.logger.log(
                LogLevel.ERROR,
                "Internal error: failed to create request body due to invalid parameters provided!"
            )
            return null
        }

        val eventMap = mutableMapOf<String, MutableList<JsonObject>>()

        for (content in bulk.events) {
            // Content that does not decode as a JSON object is logged and skipped, and the rest of
            // the bulk is still sent.
            val decoded = try {
                Json.decodeFromString<JsonObject>(content.jsonContent)
            } catch (exception: SerializationException) {
                Goliath.logger.log(
                    LogLevel.ERROR,
                    "Failed to decode event json content ${content.jsonContent}, SerializationException exception: ${exception.message}"
                )
                continue
            }
            val jsonObject = decoded.toMutableMap()
            // event_age is the time from creation to now: created at 1000 ms and built at 1500 ms
            // gives 500. Any existing event_age or timestamp field in the content is overwritten.
            jsonObject["event_age"] = JsonPrimitive(System.currentTimeMillis() - content.timeCreated)
            jsonObject["timestamp"] = JsonPrimitive(content.timeCreated)

            // Events are grouped by name, so two "click" contents become "events": {"click": [
            // {...}, {...} ]}.
            eventMap.getOrPut(content.name) { mutableListOf() } += JsonObject(jsonObject)
        }

        // This is reached only when every event failed to decode, because an empty events list
        // already returned earlier.
        if (eventMap.isEmpty()) {
            Goliath.logger.log(
                LogLevel.ERROR,
                "Failed to build json from events, there was no event with a valid Json!"
            )
            return null
        }

        val eventsJson = JsonObject(
            eventMap.mapValues { (_, jsonList) ->
                JsonArray(jsonList)
            }
        )

        val globalParameters = buildJsonObject {
            put("user_id", JsonPrimitive(key.userId))
            put("session_id", JsonPrimitive(key.sessionId))
            put("timestamp", JsonPrimitive(System.currentTimeMillis()))
        }

        val requestBody = buildJsonObject {
            put("global_parameters", globalParameters)
            put("events", eventsJson)
        }

        // An encoding failure gives null, which sendBulk treats as BrokenPayload.
        return runCatching {
            Json.encodeToString<JsonObject>(requestBody)
        }.getOrNull()
    }

    companion object {
        @JvmStatic
        internal fun shouldRetry(queue: Queue, reason: ErrorResponse.Reason?): Boolean {
            // Retry happens when there is no reason, or when the reason is UserIdOutdated or
            // TransmitWithResponseTimeout. Every other reason returns false.
            return reason == null || reason == ErrorResponse.Reason.UserIdOutdated || reason == ErrorResponse.Reason.TransmitWithResponseTimeout
        }
    }
}
