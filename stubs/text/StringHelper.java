package text;

/**
 * Stand-in for a string helper: appends two parts to a builder and returns the text.
 */
public final class StringHelper {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
