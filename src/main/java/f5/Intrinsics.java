package f5;

/**
 * The null checks of f5.i under the name some screens import.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void f(Object value, String parameter) {
        i.f(value, parameter);
    }

    public static void e(Object value, String expression) {
        i.e(value, expression);
    }

    public static void n(String property) {
        i.n(property);
    }
}
