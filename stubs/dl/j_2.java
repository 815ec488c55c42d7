// Stand-in for an ad renderer's event stream type (obfuscated dl.j_2).
package dl;

public class j_2 {
}
