// Stand-in for an ad SDK's ad session states.
package state;

public enum AdStateExpired {
    Created, Loaded, Shown, Finished, Expired
}
