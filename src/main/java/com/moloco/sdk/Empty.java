package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Empty extends
		GeneratedMessageLite implements
		MessageLiteOrBuilder {

	@SuppressWarnings("unchecked")
	@Override
	public final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new Empty();
			}
			case NEW_BUILDER: {
				return new EmptyBuilder(getDefaultInstance());
			}
			case BUILD_MESSAGE_INFO: {
				// A message without fields.
				String info =
						"\u0000\u0000";
				return newMessageInfo(DEFAULT_INSTANCE, info, null);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<Empty> parser = PARSER;
				if (parser == null) {
					synchronized (Empty.class) {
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


	private static final Empty DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new Empty();
		GeneratedMessageLite.registerDefaultInstance(Empty.class, DEFAULT_INSTANCE);
	}

	public static Empty getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static EmptyBuilder newBuilder() {
		return (EmptyBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	private static volatile com.google.protobuf.Parser<Empty> PARSER;

}
