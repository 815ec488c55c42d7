/*
 * initialize starts the "sdk_init" timer, awaits ServicesInitializer.initialize, then records the
 * timer and sets SdkServiceLocator.sdk. The timer runs across both steps, and the global state is
 * written only after services succeed. Any failure throws out before the recording and the
 * publish.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.AcmImpressionEvent;
import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.internal.SdkState;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.service_locator.SdkServiceLocator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Initializes the SDK for an app key: starts the init timer, initializes the services, then
 * records the timer and publishes the SDK's state. Suspend functions written out over their
 * continuations.
 */
public final class SdkInitializer {
    public final ServicesInitializer services;
    /** The init timer, started by initializeRecorder. */
    public AcmImpressionEvent initEvent;

    public SdkInitializer(ServicesInitializer services) {
        this.services = services;
    }

    /**
     * Answers the initialized services.
     */
    public Object initialize(MediationInfo mediationInfo, String appKey, Recorder recorder, Continuation continuation) {
        MediationInitContinuation c;
        if (continuation instanceof MediationInitContinuation && (((MediationInitContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            c = (MediationInitContinuation) continuation;
            c.state -= Integer.MIN_VALUE;
        } else {
            c = new MediationInitContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.state) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // Arguments go into the continuation because steps 1 and 2 run after a possible
                // suspension.
                c.initState = this;
                c.mediationInfo = mediationInfo;
                c.appKey = appKey;
                c.recorder = recorder;
                c.state = 1;
                // A null handle makes initializeRecorder start a new timer.
                outcome = initializeRecorder(recorder, null, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                ResultKt.throwOnFailure(outcome);
                c.initState.initEvent = (AcmImpressionEvent) outcome;
                c.state = 2;
                // The null handle makes the services start their own "services_init" timer, inside
                // the overall one.
                outcome = c.initState.services.initialize(c.appKey, c.recorder, null, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 2:
                ResultKt.throwOnFailure(outcome);
                // Recorded only after the services finished, so the time covers both steps.
                c.recorder.recordEvent(c.initState.initEvent);
                // A null mediationInfo publishes a null mediation name.
                SdkServiceLocator.sdk = new SdkState(c.appKey, c.mediationInfo != null ? c.mediationInfo.name : null);
                // Answers the ServicesInitializer that services.initialize returned.
                return outcome;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Starts the init timer on the recorder, or keeps the one given; answers it.
     */
    public Object initializeRecorder(Recorder recorder, AcmImpressionEvent recorderHandle, Continuation continuation) {
        RecorderInitContinuation c;
        if (continuation instanceof RecorderInitContinuation && (((RecorderInitContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            c = (RecorderInitContinuation) continuation;
            c.state -= Integer.MIN_VALUE;
        } else {
            c = new RecorderInitContinuation(this, (ContinuationImpl) continuation);
        }
        // This method never suspends, so only step 0 is valid.
        if (c.state != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(c.result);
        c.recorder = recorder;
        // A handle passed in is kept and no new timer starts.
        c.recorderHandle = recorderHandle != null ? recorderHandle : recorder.startEvent("sdk_init");
        return c.recorderHandle;
    }
}
