package I6;

/**
 * The debug trace the screens mark their steps with; this build keeps no trace.
 */
public final class a_2 {

    private a_2() {
    }

    public static void b() {
    }
}
