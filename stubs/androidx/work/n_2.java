// Stand-in for AndroidX work's ListenableWorker.Result.retry() under its obfuscated name.
package androidx.work;

public final class n_2 extends ListenableWorker.Result {
}
