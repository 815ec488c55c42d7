// Stand-in for a layout node's change record: combines the flags of two records.
package change;

public final class ChangeRecord {
    public final int flags;

    public ChangeRecord(int flags) {
        this.flags = flags;
    }

    public ChangeRecord combine(ChangeRecord other) {
        return new ChangeRecord(flags | other.flags);
    }
}
