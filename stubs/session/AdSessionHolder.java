// Stand-in for an ad SDK's holder of the auction result an adapter was made for.
package session;

public class AdSessionHolder {
    public final Object result;

    public AdSessionHolder(Object result) {
        this.result = result;
    }
}
