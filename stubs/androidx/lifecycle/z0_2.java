// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory under its obfuscated name.
package androidx.lifecycle;

public interface z0_2 {
    w0_2 f(Class<?> modelClass);
}
