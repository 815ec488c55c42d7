// Stand-in for an SDK's set of known names (MRAID commands).
package names

object KnownNames {
    @JvmField
    val NAMES: Set<String> = setOf(
        "close", "expand", "resize", "open", "playVideo", "storePicture", "createCalendarEvent",
        "setOrientationProperties", "setResizeProperties", "useCustomClose", "openPrivacySheet",
    )
}
