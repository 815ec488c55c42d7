package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * One tracked event: its metadata, when it happened, and its payload.
 */
public final class Event extends
		GeneratedMessageLite implements
		MessageLiteOrBuilder {
	public static final int METADATA_FIELD_NUMBER = 1;
	private Metadata metadata_;
	public static void setMetadata(Event event, Metadata value) { value.getClass(); event.metadata_ = value; }
	public static final int TIMESTAMP_FIELD_NUMBER = 2;
	private long timestamp_;
	public static void setTimestamp(Event event, long value) { event.timestamp_ = value; }
	public static final int PAYLOAD_FIELD_NUMBER = 3;
	private Empty payload_;
	public static void setPayload(Event event, Empty value) { value.getClass(); event.payload_ = value; }

	@SuppressWarnings("unchecked")
	@Override
	public final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new Event();
			}
			case NEW_BUILDER: {
				return new EventBuilder(getDefaultInstance());
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
            "metadata_",
            "timestamp_",
            "payload_",
				};
				// A message field 1, an int64 field 2 and a message field 3.
				String info =
						"\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0002\u0003\t";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<Event> parser = PARSER;
				if (parser == null) {
					synchronized (Event.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new DefaultInstanceBasedParser(
											DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return (byte) 1;
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}


	private static final Event DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new Event();
		GeneratedMessageLite.registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
	}

	public static Event getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static EventBuilder newBuilder() {
		return (EventBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	private static volatile com.google.protobuf.Parser<Event> PARSER;

}
