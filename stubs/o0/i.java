// Stand-in for a Compose operation under its obfuscated name: a is the two-argument function it runs.
package o0;

import kotlin.jvm.functions.Function2;

public class i {
    public final Function2<Object, Object, Object> a;

    public i(Function2<Object, Object, Object> a) {
        this.a = a;
    }
}
