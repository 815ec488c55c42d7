// Stand-in for Compose text's CharSequence character iterator under its obfuscated name.
package r1;

import java.text.CharacterIterator;

public final class a_2 implements CharacterIterator {
    private final CharSequence text;
    private final int end;
    private int index;

    public a_2(CharSequence text, int end) {
        this.text = text;
        this.end = end;
    }

    @Override public char first() { index = 0; return current(); }
    @Override public char last() { index = end > 0 ? end - 1 : 0; return current(); }
    @Override public char current() { return index < end ? text.charAt(index) : DONE; }
    @Override public char next() { if (index < end) index++; return current(); }
    @Override public char previous() { if (index <= 0) return DONE; index--; return current(); }
    /**
     * Takes any position; CharacterIterator requires an IllegalArgumentException outside 0..end.
     */
    @Override public char setIndex(int position) { index = position; return current(); }
    @Override public int getBeginIndex() { return 0; }
    @Override public int getEndIndex() { return end; }
    @Override public int getIndex() { return index; }
    @Override public Object clone() { a_2 c = new a_2(text, end); c.index = index; return c; }
}
