// Stand-in for an ad SDK's ad event listener.
package listeners;

public interface AdEventListener {
}
