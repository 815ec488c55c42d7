// Stand-in for a media codec's info: its name and platform capabilities.
package codecs;

import android.media.MediaCodecInfo;

public class CodecInfo {
    public final String name;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecInfo(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }
}
