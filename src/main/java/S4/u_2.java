package S4;

import java.util.Collections;
import java.util.List;

/**
 * The empty list the screens start their lists with.
 */
public final class u_2 {
    public static final List a = Collections.emptyList();

    private u_2() {
    }
}
