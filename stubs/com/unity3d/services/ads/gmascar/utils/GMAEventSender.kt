// Stand-in for the Unity Ads SDK's GMAEventSender: sends the SCAR adapter's events through the
// event sender it is given.
package com.unity3d.services.ads.gmascar.utils

import com.unity3d.services.core.webview.bridge.IEventSender

class GMAEventSender(val eventSender: IEventSender)
