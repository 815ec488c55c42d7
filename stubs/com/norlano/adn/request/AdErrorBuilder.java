// Stand-in for the Norlano ad SDK's error builder: an internal code (1000 no fill, 2000 network,
// 3000 ad server, 4000 internal, 5000-5002 show checks) becomes the public ODCAdError whose code
// is the thousands digit.
package com.norlano.adn.request;

import com.norlano.adn.ads.ODCAdError;

public class AdErrorBuilder {
    private final int code;

    private AdErrorBuilder(int code) {
        this.code = code;
    }

    public static AdErrorBuilder create(int code) {
        return new AdErrorBuilder(code);
    }

    public ODCAdError build() {
        String message;
        switch (code) {
            case 1000: message = "no fill"; break;
            case 2000: message = "network error"; break;
            case 3000: message = "ad server error"; break;
            case 5000: message = "no ad loaded"; break;
            case 5001: message = "ad already shown"; break;
            case 5002: message = "ad expired"; break;
            default: message = "internal error"; break;
        }
        return new ODCAdError(code / 1000, code + " " + message);
    }
}
