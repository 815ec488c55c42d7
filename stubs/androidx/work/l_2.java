// Stand-in for WorkManager's future-backed job listener under an obfuscated name: a is its future.
package androidx.work;

public class l_2 {
    public final futures.ResultFuture a = new futures.ResultFuture();
}
