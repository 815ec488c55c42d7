// Stand-in for the Unity Ads SDK's com.unity3d.services.core.network.core package:
// its HTTP client, as plain classes holding the services its registry passes them.
package com.unity3d.services.core.network.core

class HttpClient
