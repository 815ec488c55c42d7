/*
 * Value types giving one video asset's URL and how it is delivered.
 */
package app.ads

/**
 * A video asset: where it is and whether it is a file to cache or a stream.
 */
class VideoSource(val url: String, val type: VideoSourceType)

enum class VideoSourceType { FILE, STREAM }
