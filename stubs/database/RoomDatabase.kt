// Stand-in for Room's RoomDatabase: the transaction id its suspending transactions share.
package database

open class RoomDatabase {
    @JvmField val suspendingTransactionId = ThreadLocal<Int>()
}
