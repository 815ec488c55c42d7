// Stand-in for androidx.lifecycle's LiveData: the pending value posted from any thread (f, lock a, NOT_SET k) and e, which sets it.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    private Object data = k;
    public final List<Observer<T>> observers = new ArrayList<>();

    public interface Observer<T> {
        void onChanged(T value);
    }

    @SuppressWarnings("unchecked")
    public void e(Object value) {
        // Notifies every observer at once, with no main-thread check, while LiveData notifies only
        // active observers.
        data = value;
        for (Observer<T> observer : observers) observer.onChanged((T) value);
    }

    public Object getValue() {
        return data == k ? null : data;
    }
}
