// Stand-in for a media format under its obfuscated name, built from its builder (n the sample
// MIME type).
package io.bidmachine.media3.common;

public class b_2 {
    public final String n;

    public b_2(formats.FormatBuilder builder) {
        this.n = builder.sampleMimeType;
    }
}
