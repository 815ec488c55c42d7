// Stand-in for an ad renderer's event callbacks type (obfuscated dl.a_2).
package dl;

public class a_2 {
}
