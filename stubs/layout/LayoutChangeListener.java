// Stand-in for a view layout-change listener.
package layout;

public interface LayoutChangeListener extends android.view.View.OnLayoutChangeListener {
}
