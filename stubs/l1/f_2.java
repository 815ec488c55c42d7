// Stand-in for a Compose node observer under its obfuscated name: c(value) receives a value.
package l1;

public interface f_2 {
    void c(w0.n_2 value);
}
