// Stand-in for Compose's measure scope under an obfuscated name: o rounds a dp value to pixels; a.p is the layout direction.
package l1;

public class s_2 {
    public final Node a;
    public final float density;

    public s_2(float density, unit.LayoutDirection layoutDirection) {
        this.density = density;
        this.a = new Node(layoutDirection);
    }

    public int o(float dp) {
        return Math.round(dp * density);
    }

    public static class Node {
        public final unit.LayoutDirection p;

        public Node(unit.LayoutDirection layoutDirection) {
            this.p = layoutDirection;
        }
    }
}
