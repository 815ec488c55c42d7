/*
 * Builds Point2 messages, as returned by Point2.newBuilder: each setter calls copyOnWrite first,
 * then stores the float through Point2's static setter, which assigns x_ or y_ directly.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PointBuilder extends
		GeneratedMessageLite.Builder implements
		MessageLiteOrBuilder {
	public PointBuilder(GeneratedMessageLite lite) {
		super(lite);
	}


	public final void setX(float value) {
		copyOnWrite();
		Point2.setX((Point2) instance, value);
	}

	public final void setY(float value) {
		copyOnWrite();
		Point2.setY((Point2) instance, value);
	}
}
