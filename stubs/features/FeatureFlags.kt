// Stand-in for Crashlytics' feature flags.
package features

class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
