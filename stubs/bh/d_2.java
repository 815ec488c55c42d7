// Stand-in for a merged comparator under an obfuscated name; kind 29 orders (start, end) pairs by
// their length, shortest first.
package bh;

import java.util.Comparator;

import kotlin.Pair;

public final class d_2 implements Comparator<Pair<Integer, Integer>> {
    private final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Pair<Integer, Integer> a, Pair<Integer, Integer> b) {
        if (kind != 29) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        return Integer.compare(a.getSecond() - a.getFirst(), b.getSecond() - b.getFirst());
    }
}
