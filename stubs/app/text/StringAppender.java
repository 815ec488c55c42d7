// Stand-in for an SDK string helper: concatenates a prefix, a value and a closing character, or
// starts a builder with a text, a number and a text.
package app.text;

public final class StringAppender {
    private StringAppender() {
    }

    public static String concat(char end, String prefix, Object value) {
        return prefix + value + end;
    }

    public static StringBuilder builder(long value, String before, String after) {
        return new StringBuilder(before).append(value).append(after);
    }
}
