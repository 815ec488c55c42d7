// Stand-in for Compose's Placeable.PlacementScope under an obfuscated name: a places, d places relative to the layout direction.
package j1;

public class s_2 {
    public final unit.LayoutDirection layoutDirection;
    public final int parentWidth;

    public s_2(unit.LayoutDirection layoutDirection, int parentWidth) {
        this.layoutDirection = layoutDirection;
        this.parentWidth = parentWidth;
    }

    public static void a(s_2 scope, t_2 placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
        placeable.relative = false;
    }

    public static void d(s_2 scope, t_2 placeable, int x, int y) {
        // Mirrors to parentWidth - x; Compose's placeRelative uses parentWidth - width - x.
        placeable.x = scope.layoutDirection == unit.LayoutDirection.Ltr ? x : scope.parentWidth - x;
        placeable.y = y;
        placeable.relative = true;
    }
}
