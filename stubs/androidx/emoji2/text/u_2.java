// Stand-in for a merged holder under its obfuscated name: three fields a, b and c.
package androidx.emoji2.text;

public class u_2 {
    public Object a;
    public Object b;
    public Object c;

    public u_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
