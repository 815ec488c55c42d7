// Stand-in for an ad SDK's mediation network config: the network's name.
package mediation;

public class NetworkConfig {
    public final String networkName;

    public NetworkConfig(String networkName) {
        this.networkName = networkName;
    }
}
