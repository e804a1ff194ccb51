/*
 * Static helpers that return a new StringBuilder seeded with one string or with two joined.
 */
package app.util;

public final class StringHelper {

    public static StringBuilder builderOf(String str) {
        return new StringBuilder(str);
    }

    public static StringBuilder builderOfBoth(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
