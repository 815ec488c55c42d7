// Stand-in for Compose's generic font family.
package font;

public class GenericFontFamily {
    public final String name;

    public GenericFontFamily(String name) {
        this.name = name;
    }
}
