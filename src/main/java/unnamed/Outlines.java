/*
 * Static helpers for the step-by-step hashing and string building that the data classes share.
 */
package unnamed;

/** Shared pieces of the data classes' hashCode and toString. */
public final class Outlines {
    private Outlines() {
    }

    /**
     * Adds the field's hash and then multiplies, so a hash grows as ((h + a) * m + b) * m; e.g.
     * hash 0, multiplier 31 and "a" give 97 * 31 = 3007, and int overflow wraps silently.
     */
    public static int hashWithString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * Long.hashCode XORs the high and low 32 bits, so 1L gives 1 and the sum follows the same
     * pattern as hashWithString.
     */
    public static int hashWithLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
