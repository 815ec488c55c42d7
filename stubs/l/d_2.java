// Stand-in for a toString helper (obfuscated l.d_2): appends the last value and closing char.
package l;

public final class d_2 {
    public static String k(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
