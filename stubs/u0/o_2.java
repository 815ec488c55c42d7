// Stand-in for a Compose click action under an obfuscated name: a runs it.
package u0;

public interface o_2 {
    void a();
}
