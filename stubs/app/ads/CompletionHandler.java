// Stand-in for Compose's typeface request cache: its lock and results.
package app.ads;

public class CompletionHandler {
    public final Object lock = new net.timeout.ExecutorHolder();
    public final Object results = new androidx.emoji2.text.t_2(16);
}
