package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * A batch of events as sent to the events endpoint.
 */
public final class EventMessage extends
		GeneratedMessageLite implements
		MessageLiteOrBuilder {
	public static final int EVENTS_FIELD_NUMBER = 1;
	private com.google.protobuf.Internal.ProtobufList<Event> events_ = emptyProtobufList();
	public final java.util.List<Event> getEventsList() {
		return events_;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new EventMessage();
			}
			case NEW_BUILDER: {
				return new GeneratedMessageLite.Builder(getDefaultInstance()) {};
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
            "events_",
            Event.class,
				};
				// A repeated message field 1.
				String info =
						"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<EventMessage> parser = PARSER;
				if (parser == null) {
					synchronized (EventMessage.class) {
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


	private static final EventMessage DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new EventMessage();
		GeneratedMessageLite.registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
	}

	public static EventMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * A batch holding the given events, as sent to the events endpoint.
	 */
	public static EventMessage of(java.util.List<Event> events) {
		EventMessage message = new EventMessage();
		message.events_ = mutableCopy(message.events_);
		message.events_.addAll(events);
		message.makeImmutable();
		return message;
	}

	private static volatile com.google.protobuf.Parser<EventMessage> PARSER;

}
