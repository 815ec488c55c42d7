// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.domain package:
// its use cases, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.configuration.MediationInitBlobMetadataReader
import com.unity3d.ads.core.data.datasource.FIdExistenceDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class AndroidBuildHeaderBiddingToken(
    val getByteStringId: GetByteStringId,
    val getClientInfo: GetClientInfo,
    val getSharedDataTimestamps: GetSharedDataTimestamps,
    val getLimitedSessionToken: GetLimitedSessionToken,
    val getInitializationData: GetInitializationData,
    val deviceInfoRepository: DeviceInfoRepository,
    val sessionRepository: SessionRepository,
    val campaignRepository: CampaignRepository,
    val tcfRepository: TcfRepository,
    val androidTestDataInfo: AndroidTestDataInfo,
    val offerwallManager: OfferwallManager,
) : BuildHeaderBiddingToken

class AndroidCacheWebViewAssets(
    val cacheRepository: CacheRepository,
    val sessionRepository: SessionRepository,
) : CacheWebViewAssets

class AndroidExecuteAdViewerRequest(
    val ioDispatcher: CoroutineDispatcher,
    val httpClient: HttpClient,
    val getCachedAsset: GetCachedAsset,
) : ExecuteAdViewerRequest

class AndroidGenerateByteStringId : GetByteStringId

class AndroidGetAdDataRefreshRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val campaignRepository: CampaignRepository,
) : GetAdDataRefreshRequest

class AndroidGetAdPlayerConfigRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
) : GetAdPlayerConfigRequest

class AndroidGetAdPlayerContext(
    val deviceInfoRepository: DeviceInfoRepository,
    val sessionRepository: SessionRepository,
)

class AndroidGetAdRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val campaignRepository: CampaignRepository,
    val webviewConfigurationDataSource: WebviewConfigurationDataSource,
    val tcfRepository: TcfRepository,
) : GetAdRequest

class AndroidGetAdRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy

class AndroidGetClientInfo(
    val sessionRepository: SessionRepository,
    val mediationRepository: MediationRepository,
    val omidManager: OmidManager,
    val scarManager: ScarManager,
    val offerwallManager: OfferwallManager,
    val fIdExistenceDataSource: FIdExistenceDataSource,
) : GetClientInfo

class AndroidGetInitializationCompletedRequest(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val deviceInfoRepository: DeviceInfoRepository,
) : GetInitializationCompletedRequest

class AndroidGetInitializationData(
    val getInitializationRequestPayload: GetInitializationRequestPayload,
    val getUniversalRequestSharedData: GetUniversalRequestSharedData,
) : GetInitializationData

class AndroidGetInitializationRequest(
    val getInitializationRequestPayload: GetInitializationRequestPayload,
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
) : GetInitializationRequest

class AndroidGetInitializationRequestPayload(
    val getClientInfo: GetClientInfo,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val legacyUserConsentRepository: LegacyUserConsentRepository,
    val mediationInitBlobMetadataReader: MediationInitBlobMetadataReader,
) : GetInitializationRequestPayload

class AndroidGetIsAdActivity(val sessionRepository: SessionRepository)

class AndroidGetLifecycleFlow(val context: Context)

class AndroidGetLimitedSessionToken(
    val deviceInfoRepository: DeviceInfoRepository,
    val sessionRepository: SessionRepository,
    val mediationRepository: MediationRepository,
) : GetLimitedSessionToken

class AndroidGetOpenGLRendererInfo(val sessionRepository: SessionRepository) : GetOpenGLRendererInfo

class AndroidGetSharedDataTimestamps : GetSharedDataTimestamps

class AndroidGetUniversalRequestForPayLoad(
    val getUniversalRequestSharedData: GetUniversalRequestSharedData,
) : GetUniversalRequestForPayLoad

class AndroidGetUniversalRequestSharedData(
    val getSharedDataTimestamps: GetSharedDataTimestamps,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val getLimitedSessionToken: GetLimitedSessionToken,
    val developerConsentRepository: DeveloperConsentRepository,
) : GetUniversalRequestSharedData

class AndroidGetWebViewContainerUseCase(
    val context: Context,
    val webViewClient: AndroidWebViewClient,
    val sendWebViewClientErrorDiagnostics: SendWebViewClientErrorDiagnostics,
    val mainDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
)

class AndroidHandleFocusCounters(
    val sessionRepository: SessionRepository,
    val focusRepository: FocusRepository,
    val androidGetIsAdActivity: AndroidGetIsAdActivity,
    val defaultDispatcher: CoroutineDispatcher,
)

class AndroidHandleGatewayAdResponse(
    val adRepository: AdRepository,
    val androidGetWebViewContainerUseCase: AndroidGetWebViewContainerUseCase,
    val getWebViewBridgeUseCase: GetWebViewBridgeUseCase,
    val deviceInfoRepository: DeviceInfoRepository,
    val handleInvocationsFromAdViewer: HandleInvocationsFromAdViewer,
    val campaignRepository: CampaignRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val getOperativeEventApi: GetOperativeEventApi,
    val getLatestWebViewConfiguration: GetLatestWebViewConfiguration,
    val adPlayerScope: AdPlayerScope,
    val getAdPlayer: GetAdPlayer,
    val cacheWebViewAssets: CacheWebViewAssets,
) : HandleGatewayAdResponse

class AndroidHandleGatewayInitializationResponse(
    val transactionEventManager: TransactionEventManager,
    val triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    val sessionRepository: SessionRepository,
    val initScope: CoroutineScope,
) : HandleGatewayInitializationResponse

class AndroidHandleGatewayUniversalResponse(
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
) : HandleGatewayUniversalResponse

class AndroidHandleOpenUrl(val context: Context) : HandleOpenUrl

class AndroidLoad(
    val defaultDispatcher: CoroutineDispatcher,
    val getAdRequest: GetAdRequest,
    val getAdPlayerConfigRequest: GetAdPlayerConfigRequest,
    val getRequestPolicy: GetRequestPolicy,
    val handleGatewayAdResponse: HandleGatewayAdResponse,
    val sessionRepository: SessionRepository,
    val gatewayClient: GatewayClient,
    val adRepository: AdRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : Load

class AndroidRefresh(
    val defaultDispatcher: CoroutineDispatcher,
    val getAdDataRefreshRequest: GetAdDataRefreshRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
) : Refresh

class AndroidSendDiagnosticEvent(
    val diagnosticEventRepository: DiagnosticEventRepository,
    val getDiagnosticEventRequest: GetDiagnosticEventRequest,
) : SendDiagnosticEvent

class AndroidSendWebViewClientErrorDiagnostics(
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : SendWebViewClientErrorDiagnostics

class AndroidShow(
    val adRepository: AdRepository,
    val gameServerIdReader: GameServerIdReader,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : Show

class AndroidTestDataInfo

interface AwaitInitialization

interface BuildHeaderBiddingToken

interface CacheFile

interface CacheWebViewAssets

interface CheckForGameIdAndTestModeChanges

interface CleanAssets

class CleanUpWhenOpportunityExpires(val defaultDispatcher: CoroutineDispatcher)

class CommonAwaitInitialization(val sessionRepository: SessionRepository) : AwaitInitialization

class CommonCacheFile(
    val cacheRepository: CacheRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : CacheFile

class CommonCheckForGameIdAndTestModeChanges(
    val getGameId: GetGameId,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : CheckForGameIdAndTestModeChanges

class CommonCleanAssets(
    val cacheRepository: CacheRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : CleanAssets

class CommonGetAdObject(val adRepository: AdRepository) : GetAdObject

class CommonGetAdPlayer(
    val deviceInfoRepository: DeviceInfoRepository,
    val sessionRepository: SessionRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val defaultDispatcher: CoroutineDispatcher,
    val adPlayerScope: CoroutineScope,
    val openMeasurementRepository: OpenMeasurementRepository,
    val scarManager: ScarManager,
    val offerwallManager: OfferwallManager,
    val adRepository: AdRepository,
    val lifecycleDataSource: LifecycleDataSource,
) : GetAdPlayer

class CommonGetCacheDirectory : GetCacheDirectory

class CommonGetGameId(val sessionRepository: SessionRepository) : GetGameId

class CommonGetHeaderBiddingToken(
    val buildHeaderBiddingToken: BuildHeaderBiddingToken,
    val fetchSignalsAndSendUseCase: FetchSignalsAndSendUseCase,
    val sessionRepository: SessionRepository,
) : GetHeaderBiddingToken

class CommonGetWebViewBridgeUseCase(
    val defaultDispatcher: CoroutineDispatcher,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : GetWebViewBridgeUseCase

class CommonInitAwaitingGetHeaderBiddingToken(
    val getHeaderBiddingToken: GetHeaderBiddingToken,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val getInitializationState: GetInitializationState,
    val awaitInitialization: AwaitInitialization,
    val sessionRepository: SessionRepository,
    val safeCallbackInvoke: SafeCallbackInvoke,
) : GetAsyncHeaderBiddingToken

class CommonSafeCallbackInvoke(val mainDispatcher: CoroutineDispatcher) : SafeCallbackInvoke

class CommonSetGameId(val sessionRepository: SessionRepository) : SetGameId

class CommonSetInitializationState(
    val sessionRepository: SessionRepository,
    val sdkPropertiesManager: SDKPropertiesManager,
) : SetInitializationState

class CommonShouldAllowInitialization(
    val alternativeFlowReader: AlternativeFlowReader,
    val checkForGameIdAndTestModeChanges: CheckForGameIdAndTestModeChanges,
    val getInitializationState: GetInitializationState,
    val setInitializationState: SetInitializationState,
    val validateGameId: ValidateGameId,
) : ShouldAllowInitialization

class CommonTokenNumberProvider(val sessionRepository: SessionRepository) : TokenNumberProvider

class CommonValidateGameId(val getGameId: GetGameId, val setGameId: SetGameId) : ValidateGameId

class CreateFile

interface ExecuteAdViewerRequest

interface GetAdDataRefreshRequest

interface GetAdObject

interface GetAdPlayer

interface GetAdPlayerConfigRequest

interface GetAdRequest

interface GetAsyncHeaderBiddingToken

interface GetByteStringId

interface GetCacheDirectory

class GetCachedAsset(
    val cacheRepository: CacheRepository,
    val context: Context,
    val cacheWebViewAssets: CacheWebViewAssets,
)

interface GetClientInfo

interface GetGameId

interface GetHeaderBiddingToken

class GetInitRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy

interface GetInitializationCompletedRequest

interface GetInitializationData

interface GetInitializationRequest

interface GetInitializationRequestPayload

class GetLatestWebViewConfiguration(
    val webviewConfigurationDataSource: WebviewConfigurationDataSource,
)

interface GetLimitedSessionToken

interface GetOpenGLRendererInfo

class GetOperativeEventRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy

class GetOtherRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy

class GetPrivacyUpdateRequest(val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)

interface GetRequestPolicy

interface GetSharedDataTimestamps

interface GetUniversalRequestForPayLoad

interface GetUniversalRequestSharedData

interface GetWebViewBridgeUseCase

interface HandleGatewayAdResponse

interface HandleGatewayInitializationResponse

interface HandleGatewayUniversalResponse

class HandleInvocationsFromAdViewer

interface HandleOpenUrl

class LegacyLoadUseCase(
    val load: Load,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val getInitializationState: GetInitializationState,
    val awaitInitialization: AwaitInitialization,
    val sessionRepository: SessionRepository,
    val adRepository: AdRepository,
    val safeCallbackInvoke: SafeCallbackInvoke,
    val cleanUpWhenOpportunityExpires: CleanUpWhenOpportunityExpires,
)

interface Load

interface Refresh

interface SafeCallbackInvoke

interface SendDiagnosticEvent

interface SendWebViewClientErrorDiagnostics

interface SetGameId

interface SetInitializationState

interface ShouldAllowInitialization

interface Show

interface TokenNumberProvider

class TriggerInitializationCompletedRequest

interface ValidateGameId

interface GetInitializationState

class CommonGetInitializationState(val sessionRepository: SessionRepository) : GetInitializationState
