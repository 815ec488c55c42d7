// Stand-in for the Moloco metrics Room database: tracks the transaction it is in.
package com.moloco.sdk.acm.db

import database.RoomDatabase

class MetricsDb_Impl : RoomDatabase() {
    @JvmField var inTransaction = false
    @JvmField var successful = false

    fun beginTransaction() {
        inTransaction = true
        successful = false
    }

    fun setTransactionSuccessful() {
        successful = true
    }

    fun endTransaction() {
        inTransaction = false
    }
}
