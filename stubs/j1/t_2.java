// Stand-in for Compose's Placeable under an obfuscated name: where it was placed.
package j1;

public class t_2 {
    public int x;
    public int y;
    public boolean relative;
}
