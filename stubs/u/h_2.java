// Stand-in for Compose's transition state holder under an obfuscated name (b).
package u;

public class h_2 {
    public final g0.z0_2<Object> b = new g0.z0_2<>(null);
}
