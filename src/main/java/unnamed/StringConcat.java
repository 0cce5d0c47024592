/*
 * Three concatenations by short names; n appends to the builder it is given, so that builder also
 * holds the combined text afterwards.
 */
package unnamed;

/** The string concatenations UiUtils calls by name. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String j(String text, int number) {
        return text + number;
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }

    public static String n(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
