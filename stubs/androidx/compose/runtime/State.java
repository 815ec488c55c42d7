// Stand-in for Compose runtime's State: a value to read.
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
