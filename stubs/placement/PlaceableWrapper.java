// Stand-in for Compose's placeable to be placed.
package placement;

public class PlaceableWrapper {
    public long placedAt = -1;
}
