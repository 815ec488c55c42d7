// Stand-in for Compose's enter and exit slides.
package transitions;

public class EnterExitTransitions {
    public final g0.z0_2<Object> enterSlide = new g0.z0_2<>(null);
    public final g0.z0_2<Object> exitSlide = new g0.z0_2<>(null);
}
