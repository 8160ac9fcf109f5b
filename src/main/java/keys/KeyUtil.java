/*
 * The index comes first and is appended to the name, so indexedKey(3, "CallList") gives
 * "CallList3".
 */
package keys;

/**
 * Builds the indexed preference keys of the saved lists, such as "BlackList2".
 */
public final class KeyUtil {
    public static String indexedKey(int index, String name) {
        return name + index;
    }
}
