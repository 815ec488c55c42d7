// Stand-in for Compose's Density.
package units;

public class Density {
    public final float density;

    public Density(float density) {
        this.density = density;
    }
}
