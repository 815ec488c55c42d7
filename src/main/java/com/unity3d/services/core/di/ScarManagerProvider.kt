/*
 * Builds the AndroidScarManager from three registry services: the CommonScarEventReceiver, the
 * GMAScarAdapterBridge and the ScarTimeHackFixer. The bridge's provider also resolves
 * CommonScarEventReceiver, so that receiver key is reached on both paths.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidScarManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge

internal class ScarManagerProvider(private val registry: ServicesRegistry) : () -> ScarManager {
    override fun invoke(): ScarManager {
        // Argument order follows the AndroidScarManager constructor: receiver, bridge, then
        // ScarTimeHackFixer.
        return AndroidScarManager(
            registry.resolveService(ServiceKey("", CommonScarEventReceiver::class)),
            registry.resolveService(ServiceKey("", GMAScarAdapterBridge::class)),
            registry.resolveService(ServiceKey("", ScarTimeHackFixer::class))
        )
    }
}
