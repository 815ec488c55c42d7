// Stand-in for Compose's padding modifier under an obfuscated name: c its padding values (a start, b top, c end).
package y;

public class e0_2 {
    public final Padding c;

    public e0_2(float start, float top, float end) {
        this.c = new Padding(start, top, end);
    }

    public static class Padding {
        public final float a;
        public final float b;
        public final float c;

        public Padding(float start, float top, float end) {
            this.a = start;
            this.b = top;
            this.c = end;
        }
    }
}
