package com.qualerel.common.utils;

public class LatestUtils {

    /**
     * Compares dotted versions part by part as numbers; a missing part counts as 0. Below 0 means
     * current is older than latest, 0 equal, above 0 newer.
     */
    public static int compareVersion(String current, String latest) {
        String[] a = current.split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
