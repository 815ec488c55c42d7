// Stand-in for the Moloco SDK's protobuf encoder: a message to its wire bytes.
package com.moloco.sdk.internal.services.proto;

import com.google.protobuf.MessageLite;

public class ProtoEncoder {
    public byte[] encode(MessageLite message) {
        return message.toByteArray();
    }
}
