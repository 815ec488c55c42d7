// Stand-in for a completion handler.
package net.timeout;

public interface Handler2 {
    void invoke(Throwable cause);
}
