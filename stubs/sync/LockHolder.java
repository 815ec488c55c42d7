// Stand-in for a lock object.
package sync;

public final class LockHolder {
}
