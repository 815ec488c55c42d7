// Stand-in for a Compose value under its obfuscated name.
package o0;

public class c_2 {
}
