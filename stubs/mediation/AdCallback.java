// Stand-in for an ad SDK's ad callback.
package mediation;

public interface AdCallback {
}
