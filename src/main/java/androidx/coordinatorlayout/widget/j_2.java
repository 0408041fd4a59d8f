package androidx.coordinatorlayout.widget;

import com.tornevo.core.model.MarketingNotification;

import java.util.Comparator;

/**
 * The lists' orderings, named by kind: 9 puts the marketing offer ending soonest first.
 */
public final class j_2 implements Comparator<MarketingNotification> {
    private final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(MarketingNotification a, MarketingNotification b) {
        return kind == 9 ? Long.compare(a.getExpiryOn(), b.getExpiryOn()) : 0;
    }
}
