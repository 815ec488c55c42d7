// Stand-in for Compose runtime's derived state.
package runtime;

public class DerivedState {
}
