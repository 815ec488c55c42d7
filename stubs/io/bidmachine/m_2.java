// Stand-in for BidMachine's ad loader under an obfuscated name: u is its renderer.
package io.bidmachine;

public class m_2 {
    public Renderer u;

    public interface Renderer {
        void onDestroy();
    }
}
