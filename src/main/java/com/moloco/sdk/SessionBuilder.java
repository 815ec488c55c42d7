/*
 * Builds Session messages field by field: each setter calls copyOnWrite before passing the
 * builder's instance to a static Session setter, so the write lands on the builder's own copy.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionBuilder extends
		GeneratedMessageLite.Builder implements
		MessageLiteOrBuilder {
	public SessionBuilder(GeneratedMessageLite lite) {
		super(lite);
	}


	public final void setToken(
			String value) {
		copyOnWrite();
		Session.setToken((Session) instance, value);
	}

	public final void setHeader(Header value) {
		copyOnWrite();
		Session.setHeader((Session) instance, value);
	}
}
