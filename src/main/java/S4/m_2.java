package S4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List helpers the screens call under short names.
 */
public final class m_2 {
    private m_2() {
    }

    /** A list of the array's elements, in order. */
    public static <T> List<T> p(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** An index ran past Integer.MAX_VALUE. */
    public static void x() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
