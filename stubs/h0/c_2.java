// Stand-in for a Compose runtime array set under its obfuscated name: a holds the size, b the values.
package h0;

public class c_2<T> {
    public int a;
    public Object[] b = new Object[16];

    public void add(T value) {
        if (a == b.length) {
            b = java.util.Arrays.copyOf(b, a * 2);
        }
        b[a++] = value;
    }
}
