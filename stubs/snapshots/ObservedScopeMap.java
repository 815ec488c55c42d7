// Stand-in for Compose's snapshot state observer's scope map: values to the scopes that read them.
package snapshots;

public class ObservedScopeMap {
    public final ScopeMap valueToScopes = new ScopeMap();
    public Object currentScope;

    public static class ScopeMap extends java.util.HashMap<Object, java.util.Set<Object>> {
        public void add(Object value, Object scope) {
            computeIfAbsent(value, k -> new java.util.LinkedHashSet<>()).add(scope);
        }
    }
}
