/*
 * Carries SdkInitializer.initialize across suspensions. invokeSuspend stores the resumed value,
 * flags state and calls initialize again with three nulls. initState, mediationInfo, appKey and
 * recorder are therefore where initialize's inputs and progress survive between steps.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediationInitContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final SdkInitializer service;

    public SdkInitializer initState;

    public MediationInfo mediationInfo;

    public String appKey;

    public Recorder recorder;

    public MediationInitContinuation(SdkInitializer sdkInitializer, ContinuationImpl completion) {
        super(completion);
        this.service = sdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        // The real inputs are not passed here; initialize gets them from the fields of this
        // continuation, passed as the last argument.
        return this.service.initialize(null, null, null, this);
    }
}
