/*
 * Assembles EventsTracker from dependencies held in lazy delegates spread over several locators.
 * Its own three delegates come from LocatorProvider with indexes 6 to 8.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.RenderCache;
import com.moloco.sdk.internal.services.SettingsStore;
import com.moloco.sdk.internal.services.TransportQueue;
import com.moloco.sdk.internal.services.events.EventSender;
import com.moloco.sdk.internal.services.events.EventsTracker;
import com.moloco.sdk.internal.services.proto.ProtoEncoder;
import com.moloco.sdk.internal.services.usertracker.UserTracker;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventsServiceLocator {

    public static final Lazy eventsLazy$delegate = LazyKt.lazy(new LocatorProvider(6));

    public static final Lazy userTracker$delegate = LazyKt.lazy(new LocatorProvider(7));

    public static final Lazy eventsSender$delegate = LazyKt.lazy(new LocatorProvider(8));

    /**
     * Each call constructs a new EventsTracker. Every argument is a shared lazily created
     * instance, so trackers built here share storage, the transport queue, network, settings, the
     * user tracker and the sender. Reading the delegates forces their creation, so the first call
     * can build many services at once. The value of renderPool$delegate is passed as the
     * ProtoEncoder argument.
     */
    public static EventsTracker createEventsTracker() {
        return new EventsTracker(StorageServiceLocator.getStorage(), (TransportQueue) TransportServiceLocator.transportQueue$delegate.getValue(), StorageServiceLocator.getNetwork(), (SettingsStore) StorageServiceLocator.settingsStore$delegate.getValue(), (UserTracker) userTracker$delegate.getValue(), (RenderCache) AdRenderServiceLocator.renderCache$delegate.getValue(), (ProtoEncoder) AdRenderServiceLocator.renderPool$delegate.getValue(), (EventSender) eventsSender$delegate.getValue());
    }
}
