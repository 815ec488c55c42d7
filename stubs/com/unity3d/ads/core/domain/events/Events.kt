// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.domain.events package:
// its event request builders, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.domain.events

class GetDiagnosticEventRequest

class GetOperativeEventApi

class GetTransactionData

class GetTransactionRequest
