// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.domain.scar package:
// its SCAR use cases, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.domain.scar

import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.webview.bridge.IEventSender
import kotlinx.coroutines.CoroutineScope

class AndroidFetchSignalsAndSendUseCase(
    val scarScope: CoroutineScope,
    val sessionRepository: SessionRepository,
    val scarManager: ScarManager,
    val handleGetTokenRequest: HandleGetTokenRequest,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : FetchSignalsAndSendUseCase

interface FetchSignalsAndSendUseCase

class GetAndroidTokenEventRequest : GetHbTokenEventRequest

interface GetHbTokenEventRequest

class HandleAndroidGetTokenRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val getHbTokenEventRequest: GetHbTokenEventRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
) : HandleGetTokenRequest

interface HandleGetTokenRequest

class LoadScarAd(val scarManager: ScarManager)

class ScarTimeHackFixer(val sendDiagnosticEvent: SendDiagnosticEvent)

class CommonScarEventReceiver(val scarScope: CoroutineScope) : IEventSender
