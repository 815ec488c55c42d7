// Stand-in for Ktor's object pool.
package pool;

public interface ObjectPool {
    Object borrow();

    void recycle(Object instance);
}
