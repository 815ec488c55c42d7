/*
 * Maps a kind number to one service, so a single class can stand in for many Function0 builders
 * held by the locators. Kinds 2, 4, 5, 7 and 8 construct a new object on every invoke, reading
 * other locators' delegates for the app Context, settings store, transport client or queue; kinds
 * 1 and 3 only return what the HttpDefaults and HttpClientHolder lazy holders give.
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.moloco.sdk.acm.http.HttpClient;
import com.moloco.sdk.acm.http.HttpClientHolder;
import com.moloco.sdk.acm.http.HttpDefaults;
import com.moloco.sdk.internal.services.SettingsStore;
import com.moloco.sdk.internal.services.TransportQueue;
import com.moloco.sdk.internal.services.ServicesHolder;
import com.moloco.sdk.internal.services.events.EventSender;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.jvm.functions.Function0;

/**
 * Builds the services of the transport, events and render locators; kind picks the service
 * (0-8, as the locators number them).
 */
public final class LocatorProvider implements Function0 {
    public final int kind;

    public LocatorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns a Factory, not an AdRenderer: the caller gets a function that makes a
                // new renderer each time it is invoked.
                return new Factory(0);
            case 1:
                return HttpDefaults.clientLazy.getValue();
            case 2:
                return new TransportQueue();
            case 3:
                return HttpClientHolder.defaultLazy.getValue();
            case 4:
                return new PersistentTransport(TransportServiceLocator.getTransportClient(), (TransportQueue) TransportServiceLocator.transportQueue$delegate.getValue());
            case 5:
                return new ServicesHolder((Context) SdkServiceLocator.appContext$delegate.getValue());
            case 6:
                return EventsServiceLocator.createEventsTracker();
            case 7:
                return new UserTracker((Context) SdkServiceLocator.appContext$delegate.getValue(), (SettingsStore) StorageServiceLocator.settingsStore$delegate.getValue());
            // The property is read on every invoke, and System.getProperty returns null when it is
            // unset; the client is the same defaultLazy value that kind 3 returns.
            case 8:
                // The events endpoint is a setting: the system property moloco.events.url.
                return new EventSender((HttpClient) HttpClientHolder.defaultLazy.getValue(), System.getProperty("moloco.events.url"));
            default:
                // A kind outside 0 to 8 fails here, at invoke time, not when the provider is
                // constructed.
                throw new IllegalArgumentException("LocatorProvider kind " + this.kind);
        }
    }
}
