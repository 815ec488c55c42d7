// Stand-in for Compose's semantics property keys.
package semantics;

public final class SemanticsProperties {
    public static final String ValueList = "ValueList";
}
