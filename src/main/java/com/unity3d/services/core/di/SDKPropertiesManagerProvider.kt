/*
 * Supplies the SDKPropertiesManager with no dependencies, creating a new
 * AndroidSDKPropertiesManager each time invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager

import kotlin.jvm.functions.Function0

internal object SDKPropertiesManagerProvider : Function0<SDKPropertiesManager> {
    override fun invoke(): SDKPropertiesManager {
        return AndroidSDKPropertiesManager()
    }
}
