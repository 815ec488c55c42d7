/*
 * Holds the build functions that registry providers call, so each provider only resolves inputs
 * and forwards them. Data stores come in overload pairs. The Context form opens a ProtoDataStore
 * at filesDir/datastore/<fileName>, and the store form wraps a store in a ByteStringDataSource, so
 * the first one's result feeds the second. Every coroutine scope goes through the private scope
 * helper and differs only by its CoroutineName. The module holds no state, and each call returns a
 * new object except mainDispatcher.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.domain.ISDKDispatchers
import datastore.GlInfoSerializer
import datastore.ProtoDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import androidx.datastore.core.DataStore
import java.io.File

/**
 * Builds what the providers ask the module for: the main dispatcher, the SDK's data stores (each
 * in two forms: the store itself from a Context and a dispatcher, and the ByteStringDataSource
 * over that store) and its coroutine scopes.
 */
class UnityAdsModule {

    /**
     * Dispatchers.Main is a shared object, so every call returns the same dispatcher.
     */
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * The two privacyDataStore overloads differ only by parameter list. A caller picks one by
     * passing either a Context and dispatcher, or a store it already has.
     */
    fun privacyDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore =
        dataStore(context, dispatcher, "privacy.pb")

    fun privacyDataStore(dataStore: DataStore): ByteStringDataSource = byteStringDataSource(dataStore)

    /**
     * privacy_fsm.pb is a separate file from privacy.pb, so this store keeps its own contents.
     */
    fun privacyFsmDataStore(context: Context, dispatcher: CoroutineDispatcher): ProtoDataStore =
        dataStore(context, dispatcher, "privacy_fsm.pb")

    fun privacyFsmDataStore(dataStore: ProtoDataStore): ByteStringDataSource = byteStringDataSource(dataStore)

    fun nativeConfigurationDataStore(context: Context, dispatcher: CoroutineDispatcher): ProtoDataStore =
        dataStore(context, dispatcher, "native_configuration.pb")

    fun nativeConfigurationDataStore(dataStore: ProtoDataStore): ByteStringDataSource =
        byteStringDataSource(dataStore)

    /**
     * Only the GL info store passes a serializer. Every other store here relies on the null
     * default of dataStore.
     */
    fun glInfoDataStore(
        context: Context,
        dispatcher: CoroutineDispatcher,
        serializer: GlInfoSerializer,
    ): ProtoDataStore = dataStore(context, dispatcher, "glinfo.pb", serializer)

    fun glInfoDataStore(dataStore: ProtoDataStore): ByteStringDataSource = byteStringDataSource(dataStore)

    /**
     * Unlike the other stores, this one has no ByteStringDataSource overload, so callers get the
     * ProtoDataStore itself.
     */
    fun universalRequestDataStore(context: Context, dispatcher: CoroutineDispatcher): ProtoDataStore =
        dataStore(context, dispatcher, "universal_request.pb")

    /** A store kept in the app's datastore folder under [fileName]. */
    fun dataStore(
        context: Context,
        dispatcher: CoroutineDispatcher,
        fileName: String,
        serializer: GlInfoSerializer? = null,
    ): ProtoDataStore = ProtoDataStore(File(context.filesDir, "datastore/$fileName"), dispatcher, serializer)

    /**
     * Each call builds a new ByteStringDataSource, so two calls over one store give two wrappers
     * backed by the same file.
     */
    fun byteStringDataSource(dataStore: DataStore): ByteStringDataSource = ByteStringDataSource(dataStore)

    /**
     * The seven scope builders differ only by the name passed to scope, for example "init" here
     * and "load" below. The dispatchers, handler and parent job all come from the caller.
     */
    fun initCoroutineScope(
        dispatchers: ISDKDispatchers,
        errorHandler: CoroutineExceptionHandler,
        parentJob: Job,
    ): CoroutineScope = scope("init", dispatchers, errorHandler, parentJob)

    fun loadCoroutineScope(
        dispatchers: ISDKDispatchers,
        errorHandler: CoroutineExceptionHandler,
        parentJob: Job,
    ): CoroutineScope = scope("load", dispatchers, errorHandler, parentJob)

    /**
     * Each call returns a new scope with its own SupervisorJob. Cancelling one such scope leaves
     * the other scopes under the same parent running.
     */
    fun showCoroutineScope(
        dispatchers: ISDKDispatchers,
        errorHandler: CoroutineExceptionHandler,
        parentJob: Job,
    ): CoroutineScope = scope("show", dispatchers, errorHandler, parentJob)

    fun scarSignalsCoroutineScope(
        dispatchers: ISDKDispatchers,
        errorHandler: CoroutineExceptionHandler,
        parentJob: Job,
    ): CoroutineScope = scope("scar_signals", dispatchers, errorHandler, parentJob)

    fun offerwallSignalsCoroutineScope(
        dispatchers: ISDKDispatchers,
        errorHandler: CoroutineExceptionHandler,
        parentJob: Job,
    ): CoroutineScope = scope("offerwall_signals", dispatchers, errorHandler, parentJob)

    fun getTokenCoroutineScope(
        dispatchers: ISDKDispatchers,
        errorHandler: CoroutineExceptionHandler,
        parentJob: Job,
    ): CoroutineScope = scope("get_token", dispatchers, errorHandler, parentJob)

    /**
     * As with every scope here, an uncaught failure goes to errorHandler. Cancelling parentJob
     * cancels this scope's SupervisorJob and all of its coroutines.
     */
    fun transactionCoroutineScope(
        dispatchers: ISDKDispatchers,
        errorHandler: CoroutineExceptionHandler,
        parentJob: Job,
    ): CoroutineScope = scope("transaction", dispatchers, errorHandler, parentJob)

    /** A scope on the default dispatcher under a child job of [parentJob]: one failure stops no other. */
    private fun scope(
        name: String,
        dispatchers: ISDKDispatchers,
        errorHandler: CoroutineExceptionHandler,
        parentJob: Job,
    ): CoroutineScope =
        CoroutineScope(dispatchers.default + SupervisorJob(parentJob) + errorHandler + CoroutineName(name))
}
