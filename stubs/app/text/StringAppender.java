// Stand-in for an SDK string helper: concatenates a prefix, a value and a closing character.
package app.text;

public final class StringAppender {
    private StringAppender() {
    }

    public static String concat(char end, String prefix, Object value) {
        return prefix + value + end;
    }
}
