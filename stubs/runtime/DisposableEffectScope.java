// Stand-in for Compose runtime's DisposableEffect scope.
package runtime;

public final class DisposableEffectScope {
}
