// Stand-in for the Unity Ads SDK's com.unity3d.services.core.network.domain package:
// its cache directory cleaner, as plain classes holding the services its registry passes them.
package com.unity3d.services.core.network.domain

class CleanupDirectory
