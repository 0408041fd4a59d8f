package n5;

/**
 * The text helpers of n5.g_2 under the name some screens import.
 */
public final class StringsKt {

    private StringsKt() {
    }

    /**
     * Whether text holds other, ignoring case when asked.
     */
    public static boolean v(CharSequence text, CharSequence other, boolean ignoreCase) {
        return g_2.v(text, other, ignoreCase);
    }
}
