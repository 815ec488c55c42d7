// Stand-in for Kotlin's addSuppressed helper.
package errors;

public final class ExceptionSupport {
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) target.addSuppressed(suppressed);
    }
}
