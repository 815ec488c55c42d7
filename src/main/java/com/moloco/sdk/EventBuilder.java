/*
 * Builds Event messages field by field: each setter first calls copyOnWrite, then passes the
 * builder's instance and the value to a static Event setter, so a message already built stays
 * unchanged.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventBuilder extends
		GeneratedMessageLite.Builder implements
		MessageLiteOrBuilder {
	public EventBuilder(GeneratedMessageLite lite) {
		super(lite);
	}


	public final void setMetadata(
			Metadata value) {
		copyOnWrite();
		Event.setMetadata((Event) instance, value);
	}

	public final void setTimestamp(long value) {
		copyOnWrite();
		Event.setTimestamp((Event) instance, value);
	}

	public final void setPayload(Empty value) {
		copyOnWrite();
		Event.setPayload((Event) instance, value);
	}
}
