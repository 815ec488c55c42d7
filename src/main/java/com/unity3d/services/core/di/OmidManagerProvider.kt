/*
 * Supplies an OmidManager with no dependencies, returning a new AndroidOmidManager from each
 * invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.manager.OmidManager

import kotlin.jvm.functions.Function0

internal object OmidManagerProvider : Function0<OmidManager> {
    override fun invoke(): OmidManager {
        return AndroidOmidManager()
    }
}
