// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.configuration package:
// its configuration readers, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.configuration

import com.unity3d.services.core.misc.JsonStorage

class AlternativeFlowReader

class GameServerIdReader

class MediationInitBlobMetadataReader(val jsonStorage: JsonStorage)
