// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.data.repository package:
// its repositories, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.data.repository

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.domain.AndroidGetLifecycleFlow
import com.unity3d.ads.core.domain.CreateFile
import com.unity3d.ads.core.domain.GetCacheDirectory
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.work.DownloadPriorityQueue
import com.unity3d.ads.core.utils.CoroutineTimer
import com.unity3d.services.core.network.domain.CleanupDirectory
import gatewayprotocol.v1.NativeConfigurationOuterClass
import kotlinx.coroutines.CoroutineDispatcher

interface AdRepository

class AndroidAdRepository : AdRepository

class AndroidCacheRepository(
    val ioDispatcher: CoroutineDispatcher,
    val getCacheDirectory: GetCacheDirectory,
    val localCacheDataSource: CacheDataSource,
    val remoteCacheDataSource: CacheDataSource,
    val context: Context,
    val sessionRepository: SessionRepository,
    val cleanupDirectory: CleanupDirectory,
    val downloadPriorityQueue: DownloadPriorityQueue,
    val createFile: CreateFile,
) : CacheRepository

class AndroidCampaignRepository(
    val getSharedDataTimestamps: GetSharedDataTimestamps,
) : CampaignRepository

class AndroidDeveloperConsentRepository(
    val developerConsentDataSource: DeveloperConsentDataSource,
) : DeveloperConsentRepository

class AndroidDeviceInfoRepository(
    val staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    val dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
    val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    val sessionRepository: SessionRepository,
) : DeviceInfoRepository

class AndroidDiagnosticEventRepository(
    val coroutineTimer: CoroutineTimer,
    val getDiagnosticEventRequest: GetDiagnosticEventRequest,
    val defaultDispatcher: CoroutineDispatcher,
) : DiagnosticEventRepository

class AndroidLegacyUserConsentRepository(
    val legacyUserConsentDataSource: LegacyUserConsentDataSource,
) : LegacyUserConsentRepository

class AndroidMediationRepository(val mediationDataSource: MediationDataSource) : MediationRepository

class AndroidOpenMeasurementRepository(
    val mainDispatcher: CoroutineDispatcher,
    val omidManager: OmidManager,
) : OpenMeasurementRepository

class AndroidSessionRepository(
    val gatewayCacheDataSource: ByteStringDataSource,
    val privacyDataSource: ByteStringDataSource,
    val privacyFsmDataSource: ByteStringDataSource,
    val nativeConfigurationDataSource: ByteStringDataSource,
    val nativeConfiguration: NativeConfigurationOuterClass.NativeConfiguration,
    val ioDispatcher: CoroutineDispatcher,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : SessionRepository

class AndroidTransactionEventRepository : TransactionEventRepository

interface CacheRepository

interface CampaignRepository

interface DeveloperConsentRepository

interface DeviceInfoRepository

interface DiagnosticEventRepository

class FocusRepository(
    val androidGetLifecycleFlow: AndroidGetLifecycleFlow,
    val defaultDispatcher: CoroutineDispatcher,
)

interface LegacyUserConsentRepository

interface MediationRepository

interface OpenMeasurementRepository

class OperativeEventRepository

interface SessionRepository

class TcfRepository

interface TransactionEventRepository
