/*
 * Creates GetLatestWebViewConfiguration from the blank-named WebviewConfigurationDataSource, with
 * one registry lookup per invoke. The gateway ad response handler also resolves
 * GetLatestWebViewConfiguration, so this binding feeds into ad response handling.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration

import kotlin.jvm.functions.Function0

/**
 * Factory for the latest WebView configuration. It reads through the WebView configuration data
 * source resolved from the registry.
 */
internal class GetLatestWebViewConfigurationProvider(
    private val registry: ServicesRegistry,
) : Function0<GetLatestWebViewConfiguration> {
    override fun invoke(): GetLatestWebViewConfiguration {
        return GetLatestWebViewConfiguration(
            registry.resolveService(
                ServiceKey(
                    "",
                    WebviewConfigurationDataSource::class
                )
            )
        )
    }
}
