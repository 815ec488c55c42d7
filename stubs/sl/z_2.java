// Stand-in for a kotlinx.serialization internal under its obfuscated name (not public in the served
// library): the descriptor of an enum.
package sl;

public final class z_2 extends f1_2 {
    public z_2(String serialName, int elementsCount) {
        super(serialName, elementsCount);
    }
}
