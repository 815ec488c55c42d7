// Stand-in for the Unity Ads SDK's com.unity3d.services.ads.token package:
// its token storage, as plain classes holding the services its registry passes them.
package com.unity3d.services.ads.token

class TokenStorage
