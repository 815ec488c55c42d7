// Stand-in for BidMachine's ad request: parameters, success, failure and cancel.
package io.bidmachine;

import errors.RequestError;

public class AdRequest {
    public Object adRequestParameters;
    public Object result;
    public RequestError error;
    public boolean canceled;

    public void processApiRequestSuccess(Object response) {
        result = response;
    }

    public void processApiRequestFail(RequestError error, boolean fromCache) {
        this.error = error;
    }

    public void cancel() {
        canceled = true;
    }
}
