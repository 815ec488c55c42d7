/*
 * A protobuf-lite builder started from the message instance given to it, adding nothing to the
 * base builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyBuilder extends
		GeneratedMessageLite.Builder implements
		MessageLiteOrBuilder {
	public EmptyBuilder(GeneratedMessageLite lite) {
		super(lite);
	}
}
