// Stand-in for the ad SDK's state renderer: renders its current state.
package rendering;

public class StateRenderer {
    public Object state;
    public Object rendered;

    public void render(Object state) {
        rendered = state;
    }
}
