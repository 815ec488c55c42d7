// Stand-in for Compose's placement scope: places a placeable at a packed position.
package placement;

public class Placement {
    public static void place(Placement parent, PlaceableWrapper placeable, long position) {
        placeable.placedAt = position;
    }
}
