package x;

/**
 * The hash of a state kept as its number.
 */
public final class g_2 {
    private g_2() {
    }

    public static int d(int state) {
        return Integer.hashCode(state);
    }
}
