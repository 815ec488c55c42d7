// Stand-in for Compose's Placeable: its offset.
package graphics;

public class Placeable {
    public long offset;
}
