/*
 * Carries SdkInitializer.initializeRecorder across suspensions. invokeSuspend saves the resumed
 * value in result, sets the sign bit of state and re-enters initializeRecorder with two nulls and
 * itself. The recorder and recorderHandle fields are the only state kept between steps.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.AcmImpressionEvent;
import com.moloco.sdk.acm.recorder.Recorder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecorderInitContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final SdkInitializer service;

    public Recorder recorder;

    public AcmImpressionEvent recorderHandle;

    public RecorderInitContinuation(SdkInitializer sdkInitializer, ContinuationImpl completion) {
        super(completion);
        this.service = sdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return this.service.initializeRecorder(null, null, this);
    }
}
