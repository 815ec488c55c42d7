// Stand-in for Crashlytics' app data used in the settings request: the Google app id and versions.
package settings

class AppInfo(@JvmField val appId: String, @JvmField val versionInfo: VersionInfo) {
    class VersionInfo(@JvmField val buildVersion: String, @JvmField val displayVersion: String)
}
