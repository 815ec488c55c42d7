// Stand-in for Compose's slide transition: its animation spec.
package transitions;

public class SlideSpec {
    public final Object animationSpec;

    public SlideSpec(Object animationSpec) {
        this.animationSpec = animationSpec;
    }
}
