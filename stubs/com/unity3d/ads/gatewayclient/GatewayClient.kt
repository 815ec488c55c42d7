// Stand-in for the Unity Ads SDK's com.unity3d.ads.gatewayclient package:
// the client of its ad gateway, as plain classes holding the services its registry passes them.
package com.unity3d.ads.gatewayclient

class GatewayClient
