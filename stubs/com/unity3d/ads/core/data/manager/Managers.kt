// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.data.manager package:
// its managers, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.data.manager

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge
import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge
import com.unity3d.services.store.StoreMonitor
import kotlinx.coroutines.CoroutineScope

class AndroidOfferwallManager(val offerwallAdapterBridge: OfferwallAdapterBridge) : OfferwallManager

class AndroidOmidManager : OmidManager

class AndroidSDKPropertiesManager : SDKPropertiesManager

class AndroidScarManager(
    val commonScarEventReceiver: CommonScarEventReceiver,
    val gmaScarAdapterBridge: GMAScarAdapterBridge,
    val scarTimeHackFixer: ScarTimeHackFixer,
) : ScarManager

class AndroidStorageManager : StorageManager

interface OfferwallManager

interface OmidManager

interface SDKPropertiesManager

interface ScarManager

interface StorageManager

class TransactionEventManager(
    val transactionScope: CoroutineScope,
    val storeMonitor: StoreMonitor,
    val getTransactionData: GetTransactionData,
    val getTransactionRequest: GetTransactionRequest,
    val transactionEventRepository: TransactionEventRepository,
    val iapTransactionDataSource: ByteStringDataSource,
    val sendDiagnosticEvent: SendDiagnosticEvent,
)
