// Stand-in for Compose's snapshot state observer: its lock and current scope map.
package observers;

public class StateHolder {
    public final Object lock = new Object();
    public Object currentMap;
}
