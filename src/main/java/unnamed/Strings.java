/*
 * concat joins its parts with no separator, and wrap puts value between prefix and suffix: "x",
 * "[", "]" gives "[x]".
 */
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }

    public static String wrap(String value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
