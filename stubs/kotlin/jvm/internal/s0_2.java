// Stand-in for the Kotlin runtime's Ref.ObjectRef under its obfuscated name: a captured variable
// a lambda can write (a holds the value).
package kotlin.jvm.internal;

public final class s0_2 {
    public Object a;

    public s0_2(int kind) {
    }
}
