package com.moloco.sdk.internal.bidtoken;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public abstract class BidTokenSchedulers {
    public static final DefaultIoScheduler ioScheduler;

    static {
        // Reads Dispatchers so that it is initialized before the IO scheduler is taken.
        DefaultScheduler defaultScheduler = (DefaultScheduler) Dispatchers.getDefault();
        // Both reads happen once, during class initialization, so ioScheduler stays fixed
        // afterwards.
        ioScheduler = DefaultIoScheduler.INSTANCE;
    }
}
