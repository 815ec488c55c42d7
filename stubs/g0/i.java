// Stand-in for Compose's Composer.Companion (obfuscated g0.i): a holds the Empty slot marker.
package g0;

public final class i {
    public static final w0_2 a = new w0_2();
}
