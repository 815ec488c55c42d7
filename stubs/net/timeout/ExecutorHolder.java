// Stand-in for a lock object.
package net.timeout;

public final class ExecutorHolder {
}
