/*
 * Sends one counter event as JSON to the metrics endpoint, after dropping blank names and all but
 * about ten percent of calls. The Datadog instance is built on the first call that passes the
 * blank check, taking version, platform and bundle values from Goliath.autofill, so those must be
 * available by then. Each kept call wraps the global parameters and a single event into a payload
 * and hands it to that instance's HTTP client.
 */
package com.velsavio.goliathandroidsdk.datadog

import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.http.EmptyResponseHandler
import com.velsavio.goliathandroidsdk.http.HttpClient
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object DatadogEventReporter {
    /**
     * Built once, so values read from Goliath.autofill are fixed for the life of the process.
     */
    private val datadog: Datadog by lazy {
        Datadog(buildConfiguration())
    }

    @JvmStatic
    fun sendEvent(
        eventName: String,
        eventTags: List<DatadogEventAttributes.Attribute>,
    ) {
        val sampleRate = Datadog.SampleRate.TenPercent
        // This check runs before datadog is touched, so a blank name never triggers building the
        // configuration.
        if (eventName.isBlank()) return
        if (!datadog.shouldSample(sampleRate)) return
        val payload = Payload(
            global = GlobalParameters(
                appId = datadog.configuration.appId,
                appVersion = datadog.configuration.appVersion,
                environment = datadog.configuration.environment,
                platform = datadog.configuration.platform,
                extraTags = datadog.configuration.extraGlobalTags
            ),
            events = listOf(
                Event(
                    name = "${datadog.configuration.appId}.$eventName",
                    type = "counter",
                    instances = listOf(
                        Instance(
                            value = sampleRate.percent,
                            tags = eventTags,
                        )
                    )
                )
            )
        )
        // No extra headers are sent, and the response goes to EmptyResponseHandler.
        datadog.httpClient.send(
            message = Json.encodeToString(payload),
            contentFormat = HttpClient.ContentFormat.Json,
            absoluteUrl = datadog.configuration.endpoint,
            headers = mapOf(),
            handler = EmptyResponseHandler,
        )
    }

    private fun buildConfiguration(): Datadog.Configuration {
        val appVersion = Goliath.autofill.clientModuleVersion()
        val platform = Goliath.autofill.platform()

        // A version of 4.2.1 gives the tags 4, 2 and 1, while 4.2 gives patch "0".
        val clientModuleVersions = Goliath.autofill.clientModuleVersion().split(".")
        val major = if (clientModuleVersions.size > 0) clientModuleVersions[0] else "0"
        val minor = if (clientModuleVersions.size > 1) clientModuleVersions[1] else "0"
        val patch = if (clientModuleVersions.size > 2) clientModuleVersions[2] else "0"

        val bundleId = Goliath.autofill.bundleId()
        val extraGlobalTags = listOf(
            Datadog.Tag("bundleId", bundleId),
            Datadog.Tag("major", major),
            Datadog.Tag("minor", minor),
            Datadog.Tag("patch", patch),
        )

        // The appId, endpoint and environment keep the Configuration defaults.
        return Datadog.Configuration(
            appVersion = appVersion,
            platform = platform,
            extraGlobalTags = extraGlobalTags
        )
    }
}
