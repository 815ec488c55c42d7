/*
 * initialize reads the settings string first, then storage and network info one after the other on
 * the IO dispatcher, then the media cache, holding each in the continuation. Only after the
 * "services_init" timer is recorded are all four values copied onto the instance together. A
 * failure in any step throws, leaves the fields as they were, and skips the recording.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.AcmImpressionEvent;
import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.internal.services.NetworkInfo;
import com.moloco.sdk.internal.services.NetworkService;
import com.moloco.sdk.internal.services.SettingsStore;
import com.moloco.sdk.internal.services.StorageInfo;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.service_locator.MediaServiceLocator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Reads what the SDK's services start from: storage and network on the IO dispatcher, then the
 * app key's stored settings and the media config. Timed on the recorder as "services_init".
 */
public final class ServicesInitializer {
    public final StorageService storageService;
    public final NetworkService networkService;
    public final SettingsStore settingsStore;
    /**
     * Filled only by a successful initialize; null before.
     */
    public StorageInfo storage;
    public NetworkInfo network;
    /**
     * The stored string for "settings_" plus the app key; null when none is stored.
     */
    public Object settings;
    /**
     * Filled from MediaServiceLocator's media cache.
     */
    public Object config;

    public ServicesInitializer(StorageService storageService, NetworkService networkService, SettingsStore settingsStore) {
        this.storageService = storageService;
        this.networkService = networkService;
        this.settingsStore = settingsStore;
    }

    /**
     * Answers this initializer with its values filled in.
     */
    public Object initialize(String appKey, Recorder recorder, AcmImpressionEvent recorderHandle, Continuation continuation) {
        ServicesInitContinuation c;
        if (continuation instanceof ServicesInitContinuation && (((ServicesInitContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            c = (ServicesInitContinuation) continuation;
            c.state -= Integer.MIN_VALUE;
        } else {
            c = new ServicesInitContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.state) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                c.initState = this;
                c.recorder = recorder;
                // A handle passed in is reused; otherwise a new "services_init" timer starts here.
                c.recorderHandle = recorderHandle != null ? recorderHandle : recorder.startEvent("services_init");
                // Read on the calling thread before any dispatcher switch: app key "abc" reads key
                // "settings_abc".
                c.settings = this.settingsStore.getString("settings_" + appKey);
                c.state = 1;
                // The storage read runs on IO and must finish before the network read begins.
                outcome = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, k) -> this.storageService.getInfo(), c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                ResultKt.throwOnFailure(outcome);
                c.storage = (StorageInfo) outcome;
                c.state = 2;
                // The instance comes from the continuation, so the lambda works the same after a
                // resumption.
                ServicesInitializer self = c.initState;
                outcome = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, k) -> self.networkService.getInfo(), c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 2:
                ResultKt.throwOnFailure(outcome);
                c.network = (NetworkInfo) outcome;
                c.config = MediaServiceLocator.getMediaCache();
                // The timer stops before the fields are written, so it covers only the reads.
                c.recorder.recordEvent(c.recorderHandle);
                ServicesInitializer done = c.initState;
                // All four fields are written together, so readers never see a partial mix from
                // one run.
                done.storage = c.storage;
                done.network = c.network;
                done.settings = c.settings;
                done.config = c.config;
                return done;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
