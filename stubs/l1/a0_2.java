// Stand-in for a Compose layout node under its obfuscated name: s holds its observers; a value with
// no observer is kept by k0.
package l1;

public class a0_2 {
    public final Object[] s = new Object[1];
    public w0.n_2 kept;

    public void k0(w0.n_2 value) {
        kept = value;
    }
}
