/*
 * A single static helper that cuts one suffix off a string.
 */
package unnamed;

/**
 * String helpers.
 */
public class StringUtils {
    /**
     * Removes the suffix once from the end: "A;B;" with ";" gives "A;B".
     */
    public static String trimEnd(String s, String suffix) {
        // null returns null, and a string without the suffix comes back as it is.
        return s != null && s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }
}
