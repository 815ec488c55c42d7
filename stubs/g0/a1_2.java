// Stand-in for a Compose runtime trace marker type (obfuscated g0.a1_2).
package g0;

public final class a1_2 {
}
