/*
 * Holds the metrics settings, the tag type and the sampling check that the event reporter reads
 * when it builds and posts a payload. A Configuration fixes the app identity, endpoint and global
 * tags, and shouldSample decides on each call whether an event is kept.
 */
package com.velsavio.goliathandroidsdk.datadog

import com.velsavio.goliathandroidsdk.http.HttpClient
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class Datadog(var configuration: Configuration) {
    val httpClient = HttpClient()

    /**
     * The endpoint default is read from the goliath.metrics.url system property when each
     * Configuration is built, falling back to the fixed URL only when that property is unset.
     */
    data class Configuration(
        val appId: String = "goliathandroidsdk",
        val endpoint: String = System.getProperty("goliath.metrics.url") ?: "https://metrics.example/client_metrics",
        val appVersion: String,
        val environment: String = "production",
        val platform: String,
        val extraGlobalTags: List<Tag>
    )

    enum class MetricType(value: String) {
        Counter("counter"),
        Histogram("sample")
    }

    enum class SampleRate(val percent: Int) {
        OnePercent(1),
        TwoPercent(2),
        FourPercent(4),
        FivePercent(5),
        TenPercent(10),
        TwentyPercent(20),
        TwentyFivePercent(25),
        FiftyPercent(50),
        HundredPercent(100)
    }

    /**
     * In JSON the fields appear as tagName and tagVal, not name and value.
     */
    @Serializable
    data class Tag(
        @SerialName("tagName")
        val name: String,
        @SerialName("tagVal")
        val value: String
    )

    /**
     * The draw covers 0 to 99, so TenPercent keeps draws 0 to 9, about one call in ten, while 100
     * returns before drawing.
     */
    fun shouldSample(sampleRate: SampleRate): Boolean {
        if (sampleRate.percent == 100) return true
        // Keep the event only when a random draw falls below the sample percentage
        val number = (0 until 100).random()
        return number < sampleRate.percent
    }
}
