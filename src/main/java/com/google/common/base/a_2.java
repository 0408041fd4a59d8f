package com.google.common.base;

/**
 * Joins texts the screens build from several parts (part of this program, not of Guava).
 */
public final class a_2 {
    private a_2() {
    }

    /** first, separator and last, one after the other; a null part is written "null". */
    public static String l(Object first, String separator, Object last) {
        return first + separator + last;
    }
}
