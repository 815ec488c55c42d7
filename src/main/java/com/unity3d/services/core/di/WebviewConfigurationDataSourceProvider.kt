/*
 * Creates a new WebviewConfigurationDataSource around the ProtoDataStore registered under
 * "webview_config.pb", looking that store up each time invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource

import kotlin.jvm.functions.Function0

import datastore.ProtoDataStore

internal class WebviewConfigurationDataSourceProvider(
    private val registry: ServicesRegistry
) : Function0<WebviewConfigurationDataSource> {
    override fun invoke(): WebviewConfigurationDataSource {
        return WebviewConfigurationDataSource(
            registry.resolveService(ServiceKey("webview_config.pb", ProtoDataStore::class))
        )
    }
}
