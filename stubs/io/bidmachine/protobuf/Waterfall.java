// Stand-in for BidMachine's waterfall protobuf messages: an ad unit of a waterfall configuration and
// the status a unit's load ends with.
package io.bidmachine.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Waterfall {
    private Waterfall() {
    }

    public static final class Configuration {
        private Configuration() {
        }

        public static final class AdUnit {
            private final String networkName;
            private final String adUnitId;
            private final double price;
            private final Map<String, String> customParams = new LinkedHashMap<>();

            public AdUnit(String networkName, String adUnitId, double price) {
                this.networkName = networkName;
                this.adUnitId = adUnitId;
                this.price = price;
            }

            public String getNetworkName() {
                return networkName;
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public double getPrice() {
                return price;
            }

            /**
             * Hands out the live, changeable map; protobuf-generated map getters return an
             * unmodifiable view.
             */
            public Map<String, String> getCustomParamsMap() {
                return customParams;
            }
        }
    }

    public static final class Result {
        private Result() {
        }

        public static final class AdUnit {
            private AdUnit() {
            }

            public enum Status {
                STATUS_LOADED, STATUS_FAILED, STATUS_SKIPPED
            }
        }
    }
}
