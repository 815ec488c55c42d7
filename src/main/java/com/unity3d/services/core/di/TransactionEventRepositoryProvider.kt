/*
 * Supplies the TransactionEventRepository with no dependencies, creating a new
 * AndroidTransactionEventRepository each time invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

import kotlin.jvm.functions.Function0

internal object TransactionEventRepositoryProvider : Function0<TransactionEventRepository> {
    override fun invoke(): TransactionEventRepository {
        return AndroidTransactionEventRepository()
    }
}
