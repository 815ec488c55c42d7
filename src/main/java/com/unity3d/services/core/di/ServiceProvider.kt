/*
 * Fills a ServicesRegistry by pairing each ServiceKey with a provider, registered through single
 * or factory. Most providers are constructed here holding the registry, and often the
 * UnityAdsModule, and look up their own dependencies only when invoked. One provider's output
 * therefore reaches another through a shared key, never a direct reference. Keys pair a name with
 * a type, so entries can share a name such as "glinfo.pb" or a type such as CoroutineDispatcher
 * and still stay apart. Two private extensions at the end supply the Context and IO dispatcher to
 * the inline data-store lambdas.
 */
package com.unity3d.services.core.di

import android.content.Context
import android.util.Log
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.configuration.MediationInitBlobMetadataReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.FIdDataSource
import com.unity3d.ads.core.data.datasource.FIdExistenceDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.manager.StorageManager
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
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.AndroidGetAdPlayerContext
import com.unity3d.ads.core.domain.AndroidGetIsAdActivity
import com.unity3d.ads.core.domain.AndroidGetLifecycleFlow
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleFocusCounters
import com.unity3d.ads.core.domain.AndroidTestDataInfo
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CacheWebViewAssets
import com.unity3d.ads.core.domain.CheckForGameIdAndTestModeChanges
import com.unity3d.ads.core.domain.CleanAssets
import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.CreateFile
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdObject
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetCacheDirectory
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetGameId
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SetGameId
import com.unity3d.ads.core.domain.SetInitializationState
import com.unity3d.ads.core.domain.ShouldAllowInitialization
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.TokenNumberProvider
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.ValidateGameId
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.ads.core.domain.offerwall.GetIsOfferwallAdReady
import com.unity3d.ads.core.domain.offerwall.LoadOfferwallAd
import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase
import com.unity3d.ads.core.domain.scar.GetHbTokenEventRequest
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest
import com.unity3d.ads.core.domain.scar.LoadScarAd
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer
import com.unity3d.ads.core.domain.work.DownloadPriorityQueue
import com.unity3d.ads.core.utils.CoroutineTimer
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge
import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.domain.task.InitializeStateReset
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.network.domain.CleanupDirectory
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import com.unity3d.services.store.core.StoreExceptionHandler
import datastore.GlInfoSerializer
import datastore.ProtoDataStore
import gatewayprotocol.v1.NativeConfigurationOuterClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import androidx.datastore.core.DataStore

/**
 * Builds the Unity Ads service registry: every provider of this package under the key its
 * resolvers use, then the services no provider here builds. Repositories, managers, data stores,
 * dispatchers and scopes are singles (one per registry); use cases are built anew on each resolve.
 */
object ServiceProvider {

    /**
     * apply makes the new registry the receiver, so each this handed to a provider is the registry
     * being filled. Every call creates a fresh ServicesRegistry, so two initialize calls share no
     * singles. Passing another UnityAdsModule changes only what the module-based providers return:
     * the main dispatcher, the data stores and the coroutine scopes.
     */
    fun initialize(module: UnityAdsModule = UnityAdsModule()): ServicesRegistry = ServicesRegistry().apply {
        // Each registration passes a bound reference such as AdPlayerScopeFactory(this)::invoke.
        // The provider object is created here, but its lookups happen inside invoke, when the
        // registry calls it.
        single(ServiceKey("", AdPlayerScope::class), AdPlayerScopeFactory(this)::invoke)
        // Providers named without a constructor call, like OperativeEventRepositoryProvider
        // further down, are objects that need neither the registry nor the module.
        single(ServiceKey("", AdRepository::class), AdRepositoryProvider::invoke)
        // "glinfo.pb" is also registered under ProtoDataStore below. ServiceKey is a data class
        // comparing name and type, so ServiceKey("glinfo.pb", ByteStringDataSource::class) and
        // ServiceKey("glinfo.pb", ProtoDataStore::class) are unequal and never collide.
        single(ServiceKey("glinfo.pb", ByteStringDataSource::class),
            GlInfoByteStringDataSourceProvider(module, this)::invoke)
        // This source wraps the ProtoDataStore registered under the same name further down. The
        // pairing holds only while both sides spell "native_configuration.pb" identically.
        single(ServiceKey("native_configuration.pb", ByteStringDataSource::class),
            NativeConfigurationByteStringDataSourceProvider(module, this)::invoke)
        // Unlike its three neighbours, this source wraps a store keyed by androidx DataStore
        // rather than ProtoDataStore. Its partner is the "privacy.pb" DataStore entry that closes
        // the provider singles.
        single(ServiceKey("privacy.pb", ByteStringDataSource::class),
            PrivacyByteStringDataSourceFactory(module, this)::invoke)
        // Wraps the "privacy_fsm.pb" ProtoDataStore single, itself built from the Context and
        // "io_dispatcher" entries.
        single(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class),
            PrivacyFsmByteStringDataSourceProvider(module, this)::invoke)
        single(ServiceKey("", CacheRepository::class), CacheRepositoryProvider(this)::invoke)
        single(ServiceKey("", CampaignRepository::class), CampaignRepositoryProvider(this)::invoke)
        single(ServiceKey("", CommonScarEventReceiver::class),
            CommonScarEventReceiverProvider(this)::invoke)
        // The "main_dispatcher" name keeps this apart from "default_dispatcher" and
        // "io_dispatcher", which share its type. SafeCallbackInvokeProvider resolves exactly this
        // name, so CommonSafeCallbackInvoke receives the module's main dispatcher.
        single(ServiceKey("main_dispatcher", CoroutineDispatcher::class),
            MainDispatcherProvider(module)::invoke)
        // Seven CoroutineScope singles follow, told apart only by name. A lookup such as
        // ServiceKey("", CoroutineScope::class) equals none of them.
        single(ServiceKey("get_token_scope", CoroutineScope::class),
            TokenCoroutineScopeProvider(module, this)::invoke)
        single(ServiceKey("init_scope", CoroutineScope::class),
            InitCoroutineScopeProvider(module, this)::invoke)
        single(ServiceKey("load_scope", CoroutineScope::class),
            LoadCoroutineScopeProvider(module, this)::invoke)
        // Feeds OfferwallAdapterBridgeProvider, and is built from the SDKDispatchers, "sdk"
        // handler and "public_job" entries registered at the end.
        single(ServiceKey("offerwall_scope", CoroutineScope::class),
            OfferwallCoroutineScopeProvider(module, this)::invoke)
        // Built from the same three inputs as "offerwall_scope", so both scopes receive one shared
        // SupervisorJob instance.
        single(ServiceKey("scar_scope", CoroutineScope::class),
            ScarCoroutineScopeProvider(module, this)::invoke)
        single(ServiceKey("show_scope", CoroutineScope::class),
            ShowCoroutineScopeProvider(module, this)::invoke)
        single(ServiceKey("transaction_scope", CoroutineScope::class),
            TransactionCoroutineScopeProvider(module, this)::invoke)
        single(ServiceKey("", DeveloperConsentRepository::class),
            DeveloperConsentRepositoryProvider(this)::invoke)
        single(ServiceKey("", DeviceInfoRepository::class),
            DeviceInfoRepositoryProvider(this)::invoke)
        // A single, so every AndroidSendDiagnosticEvent that the SendDiagnosticEvent factory
        // builds wraps this one instance.
        single(ServiceKey("", DiagnosticEventRepository::class),
            DiagnosticEventRepositoryProvider(this)::invoke)
        single(ServiceKey("", DownloadPriorityQueue::class), DownloadPriorityQueueProvider::invoke)
        single(ServiceKey("", FIdDataSource::class), FIdDataSourceProvider(this)::invoke)
        single(ServiceKey("", FIdExistenceDataSource::class),
            FIdExistenceDataSourceProvider::invoke)
        single(ServiceKey("", FocusRepository::class), FocusRepositoryProvider(this)::invoke)
        single(ServiceKey("", GMAScarAdapterBridge::class),
            GmaScarAdapterBridgeProvider(this)::invoke)
        single(ServiceKey("", LegacyUserConsentRepository::class),
            LegacyUserConsentRepositoryProvider(this)::invoke)
        single(ServiceKey("", MediationRepository::class),
            MediationRepositoryProvider(this)::invoke)
        // This entry is the middle link of the offerwall chain. OfferwallManager wraps this bridge
        // and the bridge resolves "offerwall_scope", and all three are singles tied together
        // through their keys.
        single(ServiceKey("", OfferwallAdapterBridge::class),
            OfferwallAdapterBridgeProvider(this)::invoke)
        // Callers ask for the OfferwallManager interface, and OfferwallManagerProvider decides
        // that the implementation is AndroidOfferwallManager.
        single(ServiceKey("", OfferwallManager::class),
            OfferwallManagerProvider(this)::invoke)
        single(ServiceKey("", OmidManager::class), OmidManagerProvider::invoke)
        single(ServiceKey("", OpenMeasurementRepository::class),
            OpenMeasurementRepositoryProvider(this)::invoke)
        // OperativeEventRepositoryProvider builds a new repository on every invoke. Registering it
        // with single is what limits it to one repository per registry.
        single(ServiceKey("", OperativeEventRepository::class),
            OperativeEventRepositoryProvider::invoke)
        // Four ProtoDataStore singles are keyed by file-style names here; "webview_config.pb" is a
        // fifth, built inline at the end.
        single(ServiceKey("glinfo.pb", ProtoDataStore::class),
            GlInfoProtoDataStoreProvider(module, this)::invoke)
        // Built from Context and "io_dispatcher" by NativeConfigurationProtoDataStoreProvider. The
        // byte-string source registered above under the same name wraps it.
        single(ServiceKey("native_configuration.pb", ProtoDataStore::class),
            NativeConfigurationProtoDataStoreProvider(module, this)::invoke)
        // Built from the same Context and IO dispatcher entries, and wrapped by the
        // "privacy_fsm.pb" byte-string source above.
        single(ServiceKey("privacy_fsm.pb", ProtoDataStore::class),
            PrivacyFsmProtoDataStoreProvider(module, this)::invoke)
        single(ServiceKey("universal_request.pb", ProtoDataStore::class),
            UniversalRequestProtoDataStoreProvider(module, this)::invoke)
        single(ServiceKey("", SDKPropertiesManager::class), SDKPropertiesManagerProvider::invoke)
        single(ServiceKey("", ScarManager::class), ScarManagerProvider(this)::invoke)
        // One SessionRepository per registry, shared by the request policies, LegacyLoadUseCase,
        // AndroidLoad and CommonGetInitializationState.
        single(ServiceKey("", SessionRepository::class), SessionRepositoryProvider(this)::invoke)
        single(ServiceKey("", StorageManager::class), StorageManagerProvider::invoke)
        single(ServiceKey("", StoreMonitor::class), StoreMonitorFactory(this)::invoke)
        single(ServiceKey("", StoreWebViewEventSender::class),
            StoreWebViewEventSenderFactory(this)::invoke)
        single(ServiceKey("", TransactionEventManager::class),
            TransactionEventManagerProvider(this)::invoke)
        single(ServiceKey("", TransactionEventRepository::class),
            TransactionEventRepositoryProvider::invoke)
        single(ServiceKey("", WebviewConfigurationDataSource::class),
            WebviewConfigurationDataSourceProvider(this)::invoke)
        // This is the only entry keyed by androidx DataStore instead of ProtoDataStore.
        // PrivacyByteStringDataSourceFactory resolves exactly this type and name.
        single(ServiceKey("privacy.pb", DataStore::class),
            PrivacyProtoDataStoreFactory(module, this)::invoke)

        // Factories from here on build a new object on each resolve, so use cases are never shared
        // between callers, while the singles they resolve stay shared.
        factory(ServiceKey("", AndroidAttribution::class), AndroidAttributionFactory(this)::invoke)
        factory(ServiceKey("", AndroidGetAdPlayerContext::class),
            GetAdPlayerContextProvider(this)::invoke)
        factory(ServiceKey("", AndroidGetIsAdActivity::class),
            AndroidGetIsAdActivityProvider(this)::invoke)
        factory(ServiceKey("", AndroidGetLifecycleFlow::class),
            AndroidGetLifecycleFlowProvider(this)::invoke)
        factory(ServiceKey("", AndroidGetWebViewContainerUseCase::class),
            AndroidGetWebViewContainerUseCaseFactory(this)::invoke)
        factory(ServiceKey("", AndroidHandleFocusCounters::class),
            AndroidHandleFocusCountersProvider(this)::invoke)
        factory(ServiceKey("", AndroidWebViewClient::class),
            AndroidWebViewClientFactory(this)::invoke)
        factory(ServiceKey("", AwaitInitialization::class),
            AwaitInitializationProvider(this)::invoke)
        factory(ServiceKey("", BuildHeaderBiddingToken::class),
            BuildHeaderBiddingTokenProvider(this)::invoke)
        factory(ServiceKey("", CacheFile::class), CacheFileProvider(this)::invoke)
        factory(ServiceKey("", CacheWebViewAssets::class),
            CacheWebViewAssetsProvider(this)::invoke)
        factory(ServiceKey("", CheckForGameIdAndTestModeChanges::class),
            CheckForGameIdAndTestModeChangesProvider(this)::invoke)
        factory(ServiceKey("", CleanAssets::class),
            CleanAssetsProvider(this)::invoke)
        factory(ServiceKey("", CleanUpWhenOpportunityExpires::class),
            CleanUpWhenOpportunityExpiresProvider(this)::invoke)
        factory(ServiceKey("", CleanupDirectory::class), CleanupDirectoryProvider::invoke)
        factory(ServiceKey("", ConfigFileFromLocalStorage::class),
            ConfigFileFromLocalStorageFactory(this)::invoke)
        factory(ServiceKey("", ConfigurationReader::class), ConfigurationReaderFactory::invoke)
        // Context is a factory, so each resolve runs ApplicationContextProvider again. Both the
        // context() helper and the ProtoDataStore providers go through this entry.
        factory(ServiceKey("", Context::class), ApplicationContextProvider::invoke)
        factory(ServiceKey("", CoroutineTimer::class), CoroutineTimerProvider(this)::invoke)
        factory(ServiceKey("", ExecuteAdViewerRequest::class),
            ExecuteAdViewerRequestProvider(this)::invoke)
        factory(ServiceKey("", FetchSignalsAndSendUseCase::class),
            FetchSignalsAndSendUseCaseProvider(this)::invoke)
        factory(ServiceKey("", GetAdDataRefreshRequest::class),
            GetAdDataRefreshRequestProvider(this)::invoke)
        factory(ServiceKey("", GetAdObject::class),
            GetAdObjectProvider(this)::invoke)
        factory(ServiceKey("", GetAdPlayer::class), GetAdPlayerProvider(this)::invoke)
        factory(ServiceKey("", GetAdPlayerConfigRequest::class),
            GetAdPlayerConfigRequestProvider(this)::invoke)
        factory(ServiceKey("", GetAdRequest::class), GetAdRequestProvider(this)::invoke)
        factory(ServiceKey("", GetAsyncHeaderBiddingToken::class),
            GetAsyncHeaderBiddingTokenProvider(this)::invoke)
        factory(ServiceKey("", GetByteStringId::class), GetByteStringIdProvider::invoke)
        factory(ServiceKey("", GetCacheDirectory::class), GetCacheDirectoryProvider::invoke)
        factory(ServiceKey("", GetCachedAsset::class), GetCachedAssetProvider(this)::invoke)
        factory(ServiceKey("", GetClientInfo::class), GetClientInfoProvider(this)::invoke)
        factory(ServiceKey("", GetGameId::class), GetGameIdProvider(this)::invoke)
        factory(ServiceKey("", GetHbTokenEventRequest::class),
            GetHbTokenEventRequestProvider::invoke)
        factory(ServiceKey("", GetHeaderBiddingToken::class),
            GetHeaderBiddingTokenProvider(this)::invoke)
        factory(ServiceKey("", GetInitializationCompletedRequest::class),
            GetInitializationCompletedRequestProvider(this)::invoke)
        factory(ServiceKey("", GetInitializationData::class),
            GetInitializationDataProvider(this)::invoke)
        factory(ServiceKey("", GetInitializationRequest::class),
            GetInitializationRequestProvider(this)::invoke)
        factory(ServiceKey("", GetInitializationRequestPayload::class),
            GetInitializationRequestPayloadProvider(this)::invoke)
        factory(ServiceKey("", GetIsOfferwallAdReady::class),
            GetIsOfferwallAdReadyProvider(this)::invoke)
        factory(ServiceKey("", GetLatestWebViewConfiguration::class),
            GetLatestWebViewConfigurationProvider(this)::invoke)
        factory(ServiceKey("", GetLimitedSessionToken::class),
            GetLimitedSessionTokenProvider(this)::invoke)
        factory(ServiceKey("", GetOpenGLRendererInfo::class),
            GetOpenGLRendererInfoProvider(this)::invoke)
        factory(ServiceKey("", GetPrivacyUpdateRequest::class),
            GetPrivacyUpdateRequestProvider(this)::invoke)
        // Four GetRequestPolicy factories differ only by name. "ad_req" serves AndroidLoad and
        // AndroidRefresh, and "init_req", "operative_event_req" and "other_req" each wrap the
        // SessionRepository single. Nothing is registered under the empty name, so ServiceKey("",
        // GetRequestPolicy::class) matches none of the four.
        factory(ServiceKey("ad_req", GetRequestPolicy::class),
            AdRequestPolicyProvider(this)::invoke)
        factory(ServiceKey("init_req", GetRequestPolicy::class),
            InitRequestPolicyProvider(this)::invoke)
        factory(ServiceKey("operative_event_req", GetRequestPolicy::class),
            OperativeEventRequestPolicyProvider(this)::invoke)
        factory(ServiceKey("other_req", GetRequestPolicy::class),
            OtherRequestPolicyProvider(this)::invoke)
        factory(ServiceKey("", GetSharedDataTimestamps::class),
            GetSharedDataTimestampsProvider::invoke)
        factory(ServiceKey("", GetUniversalRequestForPayLoad::class),
            GetUniversalRequestForPayLoadProvider(this)::invoke)
        factory(ServiceKey("", GetUniversalRequestSharedData::class),
            GetUniversalRequestSharedDataProvider(this)::invoke)
        factory(ServiceKey("", GetWebViewBridgeUseCase::class),
            GetWebViewBridgeUseCaseProvider(this)::invoke)
        factory(ServiceKey("", HandleGatewayAdResponse::class),
            HandleGatewayAdResponseProvider(this)::invoke)
        factory(ServiceKey("", HandleGatewayInitializationResponse::class),
            HandleGatewayInitializationResponseProvider(this)::invoke)
        factory(ServiceKey("", HandleGatewayUniversalResponse::class),
            HandleGatewayUniversalResponseProvider(this)::invoke)
        factory(ServiceKey("", HandleGetTokenRequest::class),
            HandleGetTokenRequestProvider(this)::invoke)
        factory(ServiceKey("", HandleInvocationsFromAdViewer::class),
            HandleInvocationsFromAdViewerProvider::invoke)
        factory(ServiceKey("", HandleOpenUrl::class),
            HandleOpenUrlProvider(this)::invoke)
        factory(ServiceKey("", IEventSender::class), EventSenderProvider::invoke)
        // InitializeSDK and the InitializeState entries below are factories, so each resolve
        // yields a new object. InitializeStateNetworkError receives the ISDKDispatchers single.
        factory(ServiceKey("", InitializeSDK::class), InitializeSDKFactory(this)::invoke)
        factory(ServiceKey("", InitializeStateComplete::class),
            InitializeStateCompleteFactory(this)::invoke)
        factory(ServiceKey("", InitializeStateConfig::class),
            InitializeStateConfigFactory(this)::invoke)
        factory(ServiceKey("", InitializeStateConfigWithLoader::class),
            InitializeStateConfigWithLoaderFactory(this)::invoke)
        factory(ServiceKey("", InitializeStateCreate::class),
            InitializeStateCreateFactory(this)::invoke)
        factory(ServiceKey("", InitializeStateError::class),
            InitializeStateErrorFactory(this)::invoke)
        factory(ServiceKey("", InitializeStateLoadCache::class),
            InitializeStateLoadCacheFactory(this)::invoke)
        factory(ServiceKey("", InitializeStateLoadWeb::class),
            InitializeStateLoadWebFactory(this)::invoke)
        factory(ServiceKey("", InitializeStateNetworkError::class),
            InitializeStateNetworkErrorProvider(this)::invoke)
        factory(ServiceKey("", InitializeStateReset::class),
            InitializeStateResetFactory(this)::invoke)
        // LegacyLoadUseCase resolves Load by interface, and Load is bound two lines down to
        // LoadProvider. Rebinding Load changes what every LegacyLoadUseCase loads with.
        factory(ServiceKey("", LegacyLoadUseCase::class),
            LegacyLoadUseCaseProvider(this)::invoke)
        // LoadProvider fills AndroidLoad from nine entries, among them "default_dispatcher",
        // "ad_req", GatewayClient, AdRepository and SendDiagnosticEvent.
        factory(ServiceKey("", Load::class), LoadProvider(this)::invoke)
        // A factory, but every LoadOfferwallAd resolves the same OfferwallManager single, so all
        // loads share one manager, bridge and scope.
        factory(ServiceKey("", LoadOfferwallAd::class),
            LoadOfferwallAdProvider(this)::invoke)
        factory(ServiceKey("", LoadScarAd::class), LoadScarAdProvider(this)::invoke)
        // The reader is a factory but wraps the "MEMORY" JsonStorage single, so every reader
        // shares one storage.
        factory(ServiceKey("", MediationInitBlobMetadataReader::class),
            MediationInitBlobMetadataReaderProvider(this)::invoke)
        // AndroidRefresh, like AndroidLoad, receives a fresh "ad_req" policy and the shared
        // Dispatchers.Default each time it is built.
        factory(ServiceKey("", Refresh::class), RefreshProvider(this)::invoke)
        factory(ServiceKey("", SafeCallbackInvoke::class),
            SafeCallbackInvokeProvider(this)::invoke)
        factory(ServiceKey("", ScarTimeHackFixer::class), ScarTimeHackFixerProvider(this)::invoke)
        // A factory, so LoadProvider, LegacyLoadUseCaseProvider and
        // SendWebViewClientErrorDiagnosticsProvider each receive their own sender.
        factory(ServiceKey("", SendDiagnosticEvent::class),
            SendDiagnosticEventProvider(this)::invoke)
        // Each resolve nests a fresh SendDiagnosticEvent inside a fresh diagnostics object.
        factory(ServiceKey("", SendWebViewClientErrorDiagnostics::class),
            SendWebViewClientErrorDiagnosticsProvider(this)::invoke)
        factory(ServiceKey("", SetGameId::class), SetGameIdProvider(this)::invoke)
        factory(ServiceKey("", SetInitializationState::class),
            SetInitializationStateProvider(this)::invoke)
        factory(ServiceKey("", ShouldAllowInitialization::class),
            ShouldAllowInitializationProvider(this)::invoke)
        factory(ServiceKey("", Show::class), ShowProvider(this)::invoke)
        factory(ServiceKey("", StoreEventListenerFactory::class),
            StoreEventListenerFactoryFactory(this)::invoke)
        factory(ServiceKey("", StoreExceptionHandler::class),
            GatewayStoreExceptionHandlerFactory::invoke)
        factory(ServiceKey("", TokenNumberProvider::class),
            TokenNumberProviderFactory(this)::invoke)
        factory(ServiceKey("", ValidateGameId::class), ValidateGameIdProvider(this)::invoke)

        // Services that no provider of this package builds.
        single(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) { Dispatchers.Default }
        // "io_dispatcher" holds Dispatchers.IO and feeds the ProtoDataStore providers and the
        // inline stores below. "default_dispatcher" holds Dispatchers.Default and feeds
        // SDKDispatchers, AndroidLoad and AndroidRefresh.
        single(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) { Dispatchers.IO }
        // SDKDispatchers wraps whatever "default_dispatcher" yields, which is Dispatchers.Default
        // as registered. InitializeStateNetworkError and both signals scopes receive this single.
        single(ServiceKey("", ISDKDispatchers::class)) {
            SDKDispatchers(resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)))
        }
        // kotlinx calls this handler for exceptions that escape coroutines whose context holds it.
        // Here it only logs them at error level with the "UnityAds" tag and the stack trace, and
        // throws nothing further.
        single(ServiceKey("sdk", CoroutineExceptionHandler::class)) {
            CoroutineExceptionHandler { _, throwable ->
                Log.e("UnityAds", "Uncaught SDK coroutine failure", throwable)
            }
        }
        // A SupervisorJob lets one child fail without cancelling the job itself or its other
        // children. Because it is a single, the SCAR and offerwall scope providers both receive
        // this same instance.
        single(ServiceKey("public_job", Job::class)) { SupervisorJob() }
        // Built inline through module.dataStore with the Context and IO dispatcher supplied by the
        // helpers below. The store name passed in equals the key name, as with the two byte-string
        // sources that follow.
        single(ServiceKey("webview_config.pb", ProtoDataStore::class)) {
            module.dataStore(context(), ioDispatcher(), "webview_config.pb")
        }
        // The inner store is built and wrapped in one step and never registered itself. So for
        // "gateway_cache.pb" only the ByteStringDataSource key exists, with no ProtoDataStore key.
        single(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)) {
            module.byteStringDataSource(module.dataStore(context(), ioDispatcher(), "gateway_cache.pb"))
        }
        // Same pattern as "gateway_cache.pb", with "iap_transaction.pb" used as both the key name
        // and the store name.
        single(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)) {
            module.byteStringDataSource(module.dataStore(context(), ioDispatcher(), "iap_transaction.pb"))
        }
        // Named "glinfo" without the ".pb" suffix, so only a lookup using exactly that name and
        // GlInfoSerializer reaches it.
        single(ServiceKey("glinfo", GlInfoSerializer::class)) { GlInfoSerializer() }
        single(ServiceKey("", NativeConfigurationOuterClass.NativeConfiguration::class)) {
            NativeConfigurationOuterClass.NativeConfiguration()
        }
        // MediationInitBlobMetadataReaderProvider reads this "MEMORY" entry, which gives one
        // JsonStorage per registry shared by every reader.
        single(ServiceKey("MEMORY", JsonStorage::class)) { JsonStorage() }
        // "local" and "remote" are two separate CacheDataSource singles of one type. A lookup with
        // any other name, including "", matches neither.
        single(ServiceKey("local", CacheDataSource::class)) { CacheDataSource() }
        single(ServiceKey("remote", CacheDataSource::class)) { CacheDataSource() }
        // These remaining singles take no dependencies and are built with no-argument
        // constructors.
        single(ServiceKey("", StaticDeviceInfoDataSource::class)) { StaticDeviceInfoDataSource() }
        single(ServiceKey("", DynamicDeviceInfoDataSource::class)) { DynamicDeviceInfoDataSource() }
        single(ServiceKey("", PrivacyDeviceInfoDataSource::class)) { PrivacyDeviceInfoDataSource() }
        single(ServiceKey("", DeveloperConsentDataSource::class)) { DeveloperConsentDataSource() }
        single(ServiceKey("", LegacyUserConsentDataSource::class)) { LegacyUserConsentDataSource() }
        single(ServiceKey("", LifecycleDataSource::class)) { LifecycleDataSource() }
        single(ServiceKey("", MediationDataSource::class)) { MediationDataSource() }
        single(ServiceKey("", TcfRepository::class)) { TcfRepository() }
        // One GatewayClient per registry, shared by AndroidLoad and AndroidRefresh.
        single(ServiceKey("", GatewayClient::class)) { GatewayClient() }
        single(ServiceKey("", HttpClient::class)) { HttpClient() }
        single(ServiceKey("", TokenStorage::class)) { TokenStorage() }
        single(ServiceKey("", SDKMetricsSender::class)) { SDKMetricsSender() }

        // These factories also take no dependencies, so each resolve returns a fresh no-argument
        // instance. For example, every AndroidSendDiagnosticEvent gets its own
        // GetDiagnosticEventRequest.
        factory(ServiceKey("", AlternativeFlowReader::class)) { AlternativeFlowReader() }
        factory(ServiceKey("", AndroidTestDataInfo::class)) { AndroidTestDataInfo() }
        factory(ServiceKey("", CreateFile::class)) { CreateFile() }
        factory(ServiceKey("", GameServerIdReader::class)) { GameServerIdReader() }
        factory(ServiceKey("", GetDiagnosticEventRequest::class)) { GetDiagnosticEventRequest() }
        factory(ServiceKey("", GetOperativeEventApi::class)) { GetOperativeEventApi() }
        factory(ServiceKey("", GetTransactionData::class)) { GetTransactionData() }
        factory(ServiceKey("", GetTransactionRequest::class)) { GetTransactionRequest() }
        factory(ServiceKey("", TriggerInitializationCompletedRequest::class)) {
            TriggerInitializationCompletedRequest()
        }
        // Binds the GetInitializationState interface to CommonGetInitializationState over the
        // SessionRepository single. LegacyLoadUseCase resolves it by interface.
        factory(ServiceKey("", GetInitializationState::class)) {
            CommonGetInitializationState(resolveService(ServiceKey("", SessionRepository::class)))
        }
    }

    /**
     * Shorthand for the inline data-store lambdas. Each call resolves the Context factory, so
     * ApplicationContextProvider runs every time.
     */
    private fun ServicesRegistry.context(): Context = resolveService(ServiceKey("", Context::class))

    /**
     * Resolves "io_dispatcher", Dispatchers.IO as registered, for those same lambdas. Any other
     * spelling of the name would match no entry.
     */
    private fun ServicesRegistry.ioDispatcher(): CoroutineDispatcher =
        resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class))
}
