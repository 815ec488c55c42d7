// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.domain.work package:
// its download queue, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.domain.work

class DownloadPriorityQueue
