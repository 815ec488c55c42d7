// Stand-in for androidx.datastore's DataStore.
package androidx.datastore.core

/**
 * Declares no data or updateData, unlike DataStore.
 */
interface DataStore
