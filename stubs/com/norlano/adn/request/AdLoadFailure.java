// Stand-in for the Norlano ad SDK's load failure: carries the error handed to the app.
package com.norlano.adn.request;

import com.norlano.adn.ads.ODCAdError;

public class AdLoadFailure {
    private final ODCAdError error;

    public AdLoadFailure(ODCAdError error) {
        this.error = error;
    }

    public ODCAdError getError() {
        return error;
    }
}
