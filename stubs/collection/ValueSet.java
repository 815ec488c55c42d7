// Stand-in for Compose runtime's scatter set.
package collection;

public class ValueSet extends java.util.LinkedHashSet<Object> {
}
