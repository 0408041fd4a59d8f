package androidx.recyclerview.widget;

import androidx.annotation.NonNull;

import com.tornevo.core.fragment.FolderFreeCourseFragment;

/**
 * The lists' paging: scrolled down to a list's last row, the screen given loads its next page,
 * unless a page is on its way. The number tells which screen it is.
 */
public final class w_2 extends RecyclerView.OnScrollListener {
    private final Object screen;
    private final int kind;

    public w_2(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (dy <= 0 || layoutManager == null || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 1) {
            return;
        }
        if (kind == 10) {
            FolderFreeCourseFragment fragment = (FolderFreeCourseFragment) screen;
            if (!fragment.isLoading()) {
                fragment.addData();
            }
        }
    }
}
