// Stand-in for a Compose value under its obfuscated name (a pointer or layout value passed to a node).
package w0;

public class n_2 {
}
