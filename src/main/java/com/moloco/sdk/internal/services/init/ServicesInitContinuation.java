/*
 * Carries ServicesInitializer.initialize across suspensions. invokeSuspend stores the resumed
 * value in result, sets the sign bit of state and calls initialize again with three nulls and
 * itself. initState, storage, network, settings, config, recorder and recorderHandle therefore
 * hold everything initialize needs after a resume.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.AcmImpressionEvent;
import com.moloco.sdk.acm.recorder.Recorder;
import com.moloco.sdk.internal.services.NetworkInfo;
import com.moloco.sdk.internal.services.StorageInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServicesInitContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final ServicesInitializer service;

    public ServicesInitializer initState;

    public StorageInfo storage;

    public NetworkInfo network;

    /**
     * settings and config are typed as plain Object, so whatever is stored here carries no static
     * type.
     */
    public Object settings;

    public Object config;

    public Recorder recorder;

    public AcmImpressionEvent recorderHandle;

    public ServicesInitContinuation(ServicesInitializer servicesInitializer, ContinuationImpl completion) {
        super(completion);
        this.service = servicesInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return this.service.initialize(null, null, null, this);
    }
}
