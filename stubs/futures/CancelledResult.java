// Stand-in for WorkManager's future's cancelled marker.
package futures;

public final class CancelledResult {
}
