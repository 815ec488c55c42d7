// Stand-in for Compose's Transition helpers under an obfuscated name: l adds an animation's state to a transition.
package u;

public final class r_2 {
    public static void l(f_2 transition, c_2.Holder animation) {
        transition.animations.add(animation);
    }
}
