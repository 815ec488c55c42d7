// Stand-in for the Unity Ads SDK's com.unity3d.services.store.core package:
// its store event handling, as plain classes holding the services its registry passes them.
package com.unity3d.services.store.core

import com.unity3d.services.store.StoreWebViewEventSender

class GatewayStoreExceptionHandler : StoreExceptionHandler

class StoreEventListenerFactory(val storeWebViewEventSender: StoreWebViewEventSender)

interface StoreExceptionHandler
