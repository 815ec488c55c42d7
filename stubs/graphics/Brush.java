// Stand-in for Compose's Brush: a solid color.
package graphics;

public class Brush {
    public final int color;

    public Brush(int color) {
        this.color = color;
    }
}
