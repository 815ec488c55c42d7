// Stand-in for Compose UI's Modifier (obfuscated r0.k_2).
package r0;

public interface k_2 {
}
