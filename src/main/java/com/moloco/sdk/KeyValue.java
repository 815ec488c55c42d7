package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class KeyValue extends
		GeneratedMessageLite implements
		MessageLiteOrBuilder {
	public static final int NAME_FIELD_NUMBER = 1;
	private String name_ = "";
	public final String getName() {
		return name_;
	}
	public static final int VALUE_FIELD_NUMBER = 2;
	private String value_ = "";
	public final String getValue() {
		return value_;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new KeyValue();
			}
			case NEW_BUILDER: {
				return new KeyValueBuilder(getDefaultInstance());
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
            "name_",
            "value_",
				};
				// Two UTF-8 string fields, numbered 1 and 2.
				String info =
						"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
						"\u0208";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<KeyValue> parser = PARSER;
				if (parser == null) {
					synchronized (KeyValue.class) {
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


	private static final KeyValue DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new KeyValue();
		GeneratedMessageLite.registerDefaultInstance(KeyValue.class, DEFAULT_INSTANCE);
	}

	public static KeyValue getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile com.google.protobuf.Parser<KeyValue> PARSER;

}
