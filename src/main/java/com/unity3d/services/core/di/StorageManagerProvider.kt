/*
 * Supplies the StorageManager with no dependencies, returning a new AndroidStorageManager on every
 * invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.manager.StorageManager

import kotlin.jvm.functions.Function0

internal object StorageManagerProvider : Function0<StorageManager> {
    override fun invoke(): StorageManager {
        return AndroidStorageManager()
    }
}
