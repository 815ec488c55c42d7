/*
 * Assembles a TransactionEventManager from seven registry lookups: the CoroutineScope named
 * "transaction_scope", the StoreMonitor, the GetTransactionData and GetTransactionRequest
 * services, the TransactionEventRepository, the "iap_transaction.pb" ByteStringDataSource and
 * SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineScope

internal class TransactionEventManagerProvider(
    private val registry: ServicesRegistry
) : Function0<TransactionEventManager> {
    override fun invoke(): TransactionEventManager {
        // Unlike the other providers here, this one builds the concrete manager class directly.
        // Its scope is resolved by name rather than created here, so the scope's lifetime belongs
        // to whatever the registry holds under "transaction_scope".
        return TransactionEventManager(
            registry.resolveService(ServiceKey("transaction_scope", CoroutineScope::class)),
            registry.resolveService(ServiceKey("", StoreMonitor::class)),
            registry.resolveService(ServiceKey("", GetTransactionData::class)),
            registry.resolveService(ServiceKey("", GetTransactionRequest::class)),
            registry.resolveService(ServiceKey("", TransactionEventRepository::class)),
            registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
