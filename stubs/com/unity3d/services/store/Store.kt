// Stand-in for the Unity Ads SDK's com.unity3d.services.store package:
// its store monitor, as plain classes holding the services its registry passes them.
package com.unity3d.services.store

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.store.core.StoreExceptionHandler

class StoreMonitor(val exceptionHandler: StoreExceptionHandler)

class StoreWebViewEventSender(val eventSender: IEventSender)
