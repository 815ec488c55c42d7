// Stand-in for an ad SDK's show callback.
package mediation;

public interface ShowCallback {
}
