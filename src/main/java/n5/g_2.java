package n5;

/**
 * The text helpers the screens call under short names.
 */
public final class g_2 {

    private g_2() {
    }

    /**
     * Whether text holds other, ignoring case when asked.
     */
    public static boolean v(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Whether text is empty or only blanks.
     */
    public static boolean C(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /**
     * The text without its leading and trailing blanks.
     */
    public static CharSequence P(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }
}
