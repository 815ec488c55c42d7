// Stand-in for a broken-creative detector's stop policy.
package creative;

public enum StopPolicy {
    Never, ValidCreative, BrokenCreative, Either
}
