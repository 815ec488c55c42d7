// Stand-in for BidMachine's load task under an obfuscated name: runs its loader's load.
package io.bidmachine;

public final class v1_2 implements Runnable {
    private final w1_2 loader;

    public v1_2(w1_2 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.loads++;
    }
}
