// Stand-in for Room's invalidation observer.
package cache;

import java.util.Set;

public interface CacheObserver {
    void notifyInvalidated(Set<Integer> tableIds);
}
