// Stand-in for ExoPlayer's decoder counters.
package decoder;

public class DecoderCounters {
    public int renderedOutputBufferCount;
}
