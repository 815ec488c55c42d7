// Stand-in for a journal-backed disk cache: whether its journal had errors.
package storage;

public class JournalCache {
    public boolean hasJournalErrors;
}
