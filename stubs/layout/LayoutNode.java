// Stand-in for Compose's layout node: its density.
package layout;

public class LayoutNode {
    public units.Density density;

    public void setDensity(units.Density density) {
        this.density = density;
    }
}
