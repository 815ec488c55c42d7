// Stand-in for the Norlano ad SDK's load callback: a request ends in onLoaded with the served ads
// (a list of Pair<ODCAd, AdModel>) or in onError.
package com.norlano.adn.request;

import java.util.List;

public interface AdLoadListener {
    void onLoaded(List adsModelList);

    void onError(AdLoadFailure adLoadFailure);
}
