// Stand-in for the Unity Ads SDK's com.unity3d.services.core.configuration package:
// its configuration reader, as plain classes holding the services its registry passes them.
package com.unity3d.services.core.configuration

class ConfigurationReader
