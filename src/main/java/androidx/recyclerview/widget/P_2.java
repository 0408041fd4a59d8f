package androidx.recyclerview.widget;

/**
 * The snap helper that stops a list on one item a fling; a attaches it to a list.
 */
public class P_2 extends PagerSnapHelper {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
