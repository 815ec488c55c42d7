/*
 * Declared as an object without a registry, so one shared provider serves every caller and reaches
 * no other service.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.network.domain.CleanupDirectory
import kotlin.jvm.functions.Function0

internal object CleanupDirectoryProvider : Function0<CleanupDirectory> {
    override fun invoke(): CleanupDirectory {
            // Builds a new CleanupDirectory on every call, and the constructor takes no
            // dependencies.
            return CleanupDirectory()
    }
}
