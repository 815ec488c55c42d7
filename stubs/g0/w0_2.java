// Stand-in for a Compose runtime marker object (obfuscated g0.w0_2): the composer's empty slot and,
// as e, the structural equality policy of mutable states.
package g0;

public final class w0_2 {
    public static final w0_2 e = new w0_2();
}
