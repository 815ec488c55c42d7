package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * <pre>
 *  Point2 represents a 2D coordinate point with x and y components.
 * </pre>
 */
public final class Point2 extends
		GeneratedMessageLite implements
		MessageLiteOrBuilder {
	public static final int X_FIELD_NUMBER = 1;
	private float x_;
	public static void setX(Point2 point, float value) { point.x_ = value; }
	public static final int Y_FIELD_NUMBER = 2;
	private float y_;
	public static void setY(Point2 point, float value) { point.y_ = value; }

	@SuppressWarnings("unchecked")
	@Override
	public final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new Point2();
			}
			case NEW_BUILDER: {
				return new PointBuilder(getDefaultInstance());
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
            "x_",
            "y_",
				};
				// Two float fields, numbered 1 and 2.
				String info =
						"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002" +
						"\u0001";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<Point2> parser = PARSER;
				if (parser == null) {
					synchronized (Point2.class) {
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


	private static final Point2 DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new Point2();
		GeneratedMessageLite.registerDefaultInstance(Point2.class, DEFAULT_INSTANCE);
	}

	public static Point2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static PointBuilder newBuilder() {
		return (PointBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	private static volatile com.google.protobuf.Parser<Point2> PARSER;

}
