// Stand-in for Ktor's HttpRequestData under an obfuscated name.
package yj;

public class e_2 extends net.request.HttpRequestData {
    public e_2(String url, net.timeout.TimeoutConfiguration timeout) {
        super(url, timeout);
    }
}
