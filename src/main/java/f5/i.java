package f5;

/**
 * The null checks the Java screens make on what Kotlin code hands them: each throws at once,
 * naming what was missing.
 */
public final class i {

    private i() {
    }

    /**
     * A lateinit property read before it was set.
     */
    public static void n(String property) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    /**
     * A parameter declared non-null that came null.
     */
    public static void f(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    /**
     * A call's result that must not be null.
     */
    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Whether two values are equal, two nulls included.
     */
    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
