// Stand-in for Compose's named font family.
package font;

public class NamedFontFamily {
    public final String name;

    public NamedFontFamily(String name) {
        this.name = name;
    }
}
