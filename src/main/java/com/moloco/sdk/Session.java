package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * A session of the SDK: its token and header.
 */
public final class Session extends
		GeneratedMessageLite implements
		MessageLiteOrBuilder {
	public static final int TOKEN_FIELD_NUMBER = 1;
	private String token_ = "";
	public static void setToken(Session session, String value) { value.getClass(); session.token_ = value; }
	public static final int HEADER_FIELD_NUMBER = 2;
	private Header header_;
	public static void setHeader(Session session, Header value) { value.getClass(); session.header_ = value; }

	@SuppressWarnings("unchecked")
	@Override
	public final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new Session();
			}
			case NEW_BUILDER: {
				return new SessionBuilder(getDefaultInstance());
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
            "token_",
            "header_",
				};
				// A UTF-8 string field 1 and a message field 2.
				String info =
						"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<Session> parser = PARSER;
				if (parser == null) {
					synchronized (Session.class) {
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


	private static final Session DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new Session();
		GeneratedMessageLite.registerDefaultInstance(Session.class, DEFAULT_INSTANCE);
	}

	public static Session getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static SessionBuilder newBuilder() {
		return (SessionBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	private static volatile com.google.protobuf.Parser<Session> PARSER;

}
