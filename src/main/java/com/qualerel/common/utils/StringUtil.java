/*
 * String helpers: an empty test that also counts null, and joining of any number of parts in order
 * with no separator.
 */
package com.qualerel.common.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String contact(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // A null part adds the four letters null to the result.
            sb.append(part);
        }
        return sb.toString();
    }
}
