// Stand-in for BidMachine's ad process callback: what an ad object reports about its life.
package io.bidmachine;

public interface AdProcessCallback {
    void processLoadSuccess();

    void processLoadFail(Object error);

    void processShown();

    void processClicked();

    void processDestroy();
}
