/*
 * Pairs one File with its DownloadProgress as a StreamEvent; both fields are public, final and set
 * only by the constructor.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

/**
 * Progress of one file being downloaded.
 */
public final class DownloadFileEvent implements StreamEvent {
    public final File file;
    public final DownloadProgress progress;

    public DownloadFileEvent(File file, DownloadProgress progress) {
        this.file = file;
        this.progress = progress;
    }
}
