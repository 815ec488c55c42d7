// Stand-in for Compose's focus properties.
package focus;

public class FocusProperties {
    public boolean canFocus = true;
}
