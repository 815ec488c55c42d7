/*
 * A protobuf-lite builder started from the message instance given to it, adding nothing to the
 * base builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class KeyValueBuilder extends
		GeneratedMessageLite.Builder implements
		MessageLiteOrBuilder {
	public KeyValueBuilder(GeneratedMessageLite lite) {
		super(lite);
	}
}
