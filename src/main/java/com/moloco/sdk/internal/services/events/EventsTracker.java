/*
 * Keeps pending events as encoded bytes in the transport queue: logEvent adds one and then calls
 * trackEvent, which drains the whole queue, decodes it and sends it as one batch. Success is an
 * outcome of type w_2 with a value from 200 to 299. On any other outcome, including a timeout,
 * every event of the batch is encoded again and put back, so the queue holds it for the next send.
 * An event that does not decode is logged and lost.
 */
package com.moloco.sdk.internal.services.events;

import com.google.protobuf.InvalidProtocolBufferException;
import com.moloco.sdk.Empty;
import com.moloco.sdk.Event;
import com.moloco.sdk.EventBuilder;
import com.moloco.sdk.EventMessage;
import com.moloco.sdk.Metadata;
import com.moloco.sdk.internal.MolocoLogger;
import com.moloco.sdk.internal.services.NetworkService;
import com.moloco.sdk.internal.services.RenderCache;
import com.moloco.sdk.internal.services.SettingsStore;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.services.TransportQueue;
import com.moloco.sdk.internal.services.proto.ProtoEncoder;
import com.moloco.sdk.internal.services.usertracker.UserTracker;

import java.util.ArrayList;
import java.util.List;

import ck.w_2;
import io.bidmachine.e1_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

/**
 * Queues events as protobuf messages and sends the queue as one batch. Both calls are suspend
 * functions written out over their continuations.
 */
public final class EventsTracker {
    /**
     * Each batch send gets 10,000 ms before it counts as undelivered.
     */
    public static final long SEND_TIMEOUT_MILLIS = 10_000L;
    public final StorageService storage;
    public final TransportQueue transportQueue;
    public final NetworkService network;
    public final SettingsStore settingsStore;
    public final UserTracker userTracker;
    public final RenderCache renderCache;
    public final ProtoEncoder protoEncoder;
    public final EventSender eventSender;

    public EventsTracker(StorageService storage, TransportQueue transportQueue, NetworkService network, SettingsStore settingsStore, UserTracker userTracker, RenderCache renderCache, ProtoEncoder protoEncoder, EventSender eventSender) {
        this.storage = storage;
        this.transportQueue = transportQueue;
        this.network = network;
        this.settingsStore = settingsStore;
        this.userTracker = userTracker;
        this.renderCache = renderCache;
        this.protoEncoder = protoEncoder;
        this.eventSender = eventSender;
    }

    /**
     * Queues one event and sends the queue; answers whether the batch was delivered.
     */
    public Object logEvent(long timestamp, String eventName, Metadata metadata, Continuation continuation) {
        EventLogContinuation c;
        // The high bit of state marks a resumption of this method; it is cleared to leave the step
        // number.
        if (continuation instanceof EventLogContinuation && (((EventLogContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            c = (EventLogContinuation) continuation;
            c.state -= Integer.MIN_VALUE;
        } else {
            c = new EventLogContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.state) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                EventBuilder builder = Event.newBuilder();
                builder.setTimestamp(timestamp);
                // A null metadata becomes the default instance, so the builder always gets a
                // value.
                builder.setMetadata(metadata != null ? metadata : Metadata.getDefaultInstance());
                builder.setPayload(Empty.getDefaultInstance());
                // Queued before sending, so the send that follows includes this event.
                this.transportQueue.add(this.protoEncoder.encode(builder.build()));
                // The name goes only into the log line after the send, so it is held across the
                // suspension.
                c.eventName = eventName;
                c.state = 1;
                // trackEvent gets a null payload and the 10,000 ms limit.
                outcome = trackEvent(SEND_TIMEOUT_MILLIS, null, c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                ResultKt.throwOnFailure(outcome);
                // Logs "sent" only when the result is TRUE; any other value logs that the event
                // was kept.
                MolocoLogger.info("EventsTracker", c.eventName + (Boolean.TRUE.equals(outcome) ? " sent" : " kept for the next batch"));
                return outcome;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Sends every queued event as one batch within timeoutMillis. A batch not delivered goes back to
     * the queue. Answers whether it was delivered.
     */
    public Object trackEvent(long timeoutMillis, e1_2 payload, Continuation continuation) {
        EventTrackingContinuation c;
        if (continuation instanceof EventTrackingContinuation && (((EventTrackingContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            c = (EventTrackingContinuation) continuation;
            c.state -= Integer.MIN_VALUE;
        } else {
            c = new EventTrackingContinuation(this, (ContinuationImpl) continuation);
        }
        Object outcome = c.result;
        switch (c.state) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // Saved in the continuation because the work after the send runs on resumption.
                c.eventStore = this;
                c.eventPayload = payload;
                c.timeoutMillis = timeoutMillis;
                List<Event> events = new ArrayList<>();
                // Draining empties the queue, so events queued during the send are not in this
                // batch.
                for (byte[] bytes : this.transportQueue.drain()) {
                    try {
                        events.add((Event) Event.getDefaultInstance().getParserForType().parseFrom(bytes));
                    } catch (InvalidProtocolBufferException e) {
                        // The unreadable bytes are not put back, so this event is gone for good.
                        MolocoLogger.warn("EventsTracker", "Dropped an unreadable event: " + e);
                    }
                }
                // An empty queue still yields a batch, and it is sent.
                EventMessage batch = EventMessage.of(events);
                c.batch = batch;
                c.state = 1;
                // A send past timeoutMillis gives null instead of throwing.
                outcome = TimeoutKt.withTimeoutOrNull(timeoutMillis, (Function2) (scope, k) -> this.eventSender.send(batch, (Continuation) k), c);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // fall through
            case 1:
                // null is a timeout; a failure is the send's own failed Result.
                if (outcome instanceof w_2 && ((w_2) outcome).value / 100 == 2) {
                    c.sentBatch = c.batch;
                    return Boolean.TRUE;
                }
                c.retryBatch = c.batch;
                // Each event is encoded again and added back to the queue.
                for (Event event : c.retryBatch.getEventsList()) {
                    c.eventStore.transportQueue.add(c.eventStore.protoEncoder.encode(event));
                }
                return Boolean.FALSE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
