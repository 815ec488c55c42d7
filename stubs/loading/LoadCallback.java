// Stand-in for an ad SDK's load callback.
package loading;

public interface LoadCallback {
    default void onLoaded() {
    }

    default void onFailed() {
    }

    default void onLoadFailed(Object task) {
        onFailed();
    }
}
