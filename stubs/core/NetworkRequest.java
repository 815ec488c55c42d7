// Stand-in for the ad SDK's network request: state, results and callback; access$100 marks it done.
package core;

public class NetworkRequest<T> {
    public Callback<T> callback;
    public RequestState currentState = RequestState.Idle;
    public T requestResult;
    public Object errorResult;
    public boolean canceled;
    public boolean done;

    public interface Callback<T> {
        void onSuccess(T result);

        void onFail(Object error);
    }

    public static void access$100(NetworkRequest<?> request) {
        request.done = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
