package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Metadata extends
		GeneratedMessageLite implements
		MessageLiteOrBuilder {

	@SuppressWarnings("unchecked")
	@Override
	public final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new Metadata();
			}
			case NEW_BUILDER: {
				return new GeneratedMessageLite.Builder(getDefaultInstance()) {};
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
				com.google.protobuf.Parser<Metadata> parser = PARSER;
				if (parser == null) {
					synchronized (Metadata.class) {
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


	private static final Metadata DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new Metadata();
		GeneratedMessageLite.registerDefaultInstance(Metadata.class, DEFAULT_INSTANCE);
	}

	public static Metadata getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile com.google.protobuf.Parser<Metadata> PARSER;

}
