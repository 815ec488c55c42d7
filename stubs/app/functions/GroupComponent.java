// Stand-in for Compose's vector GroupComponent: draws its children in order.
package app.functions;

import java.util.ArrayList;
import java.util.List;

import drawing.DrawScope;

public class GroupComponent {
    public final List<PathComponent> children = new ArrayList<>();

    public void draw(DrawScope scope) {
        for (PathComponent child : children) child.draw(scope);
    }
}
