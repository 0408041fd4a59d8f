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
}
