// Stand-in for AndroidX lifecycle's ViewModelProvider, only its Factory.
package androidx.lifecycle;

public final class ViewModelProvider {
    private ViewModelProvider() {
    }

    public interface Factory {
        /**
         * Not generic, unlike ViewModelProvider.Factory's create.
         */
        ViewModel create(Class<?> modelClass);
    }
}
