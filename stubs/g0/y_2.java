// Stand-in for Compose's ComposerKt trace marker holder (obfuscated g0.y_2).
package g0;

public final class y_2 {
    public static final a1_2 a = new a1_2();
}
