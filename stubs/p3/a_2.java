// Stand-in for a toString helper (obfuscated p3.a_2): appends the last value and closing char.
package p3;

public final class a_2 {
    public static String o(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
