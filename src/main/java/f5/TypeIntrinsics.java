package f5;

import java.util.List;

/**
 * Kotlin's type casts, under the name some screens import.
 */
public final class TypeIntrinsics {

    private TypeIntrinsics() {
    }

    /**
     * The list as a mutable list (it is the same list).
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> a(Object list) {
        return (List<T>) list;
    }
}
