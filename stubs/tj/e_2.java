// Stand-in for a no-argument function type under an obfuscated name.
package tj;

public interface e_2<R> extends kotlin.jvm.functions.Function0<R> {
}
