// Stand-in for the Unity Ads SDK's com.unity3d.services.core.request.metrics package:
// its metrics sender, as plain classes holding the services its registry passes them.
package com.unity3d.services.core.request.metrics

class SDKMetricsSender
