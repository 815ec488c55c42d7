// Stand-in for the Unity Ads SDK's com.unity3d.services.core.webview.bridge package: the event
// sender type and the shared sender of its web view bridge.
package com.unity3d.services.core.webview.bridge

interface IEventSender

object SharedInstances {
    @JvmStatic
    val webViewEventSender: IEventSender = object : IEventSender {}
}
