// Stand-in for the ad SDK's listener that handles one event value.
package handlers;

public interface AdListener {
    void handle(Object value);
}
