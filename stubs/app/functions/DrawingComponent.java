// Stand-in for Compose's VectorComponent: the root group it draws.
package app.functions;

public class DrawingComponent {
    public final GroupComponent root = new GroupComponent();
}
