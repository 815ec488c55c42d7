package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/**
 * An event of a streamed media download, sent to the stream's producer.
 */
public interface StreamEvent {
}
