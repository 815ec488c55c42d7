// Stand-in for a semantics value.
package values;

public class SemanticsValue {
}
