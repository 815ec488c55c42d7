// Stand-in for compose's BoxScope instance.
package foundation;

public final class BoxScopeImpl {
    public static final BoxScopeImpl INSTANCE = new BoxScopeImpl();
}
