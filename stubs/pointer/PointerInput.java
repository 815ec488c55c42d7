// Stand-in for Compose's pointer-interop filter: its dispatch mode.
package pointer;

public class PointerInput {
    public int dispatchMode;
}
