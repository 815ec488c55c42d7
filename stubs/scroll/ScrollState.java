// Stand-in for Compose's scroll state.
package scroll;

public class ScrollState {
    /**
     * Float in this stub, while Compose's ScrollState holds value and maxValue as Int, with
     * maxValue starting at Int.MAX_VALUE.
     */
    public float value;
    public float maxValue = Float.MAX_VALUE;
}
