// Stand-in for the Unity Ads SDK's com.unity3d.services.core.misc package:
// its JSON storage, as plain classes holding the services its registry passes them.
package com.unity3d.services.core.misc

class JsonStorage
