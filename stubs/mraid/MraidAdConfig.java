// Stand-in for the MRAID view's settings (placement 1 banner, 2 fullscreen).
package mraid;

public class MraidAdConfig {
    public final int placement;
    public String baseUrl;
    public Object cacheControl;
    public int placeholderTimeoutSec;
    public float skipOffset;
    public boolean useNativeClose;
    public boolean forceNativeClose;
    public float progressDuration;
    public String storeUrl;
    public Object closeStyle;
    public Object countDownStyle;
    public Object progressStyle;
    public MraidViewListener listener;
    public measurement.AdMeasurer adMeasurer;

    public MraidAdConfig(int placement) {
        this.placement = placement;
    }
}
