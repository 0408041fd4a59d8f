package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

/**
 * The views of search_list: a refreshable list of test series, with a no-connection layout above
 * it and a no-test-series layout.
 */
public final class SearchListBinding {
    public final View rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final HeaderBinding header;
    public final ToolbarBinding toolbar;

    /**
     * The block shown when the server does not answer.
     */
    public static final class HeaderBinding {
        public final View noConnectionLayout;

        HeaderBinding(View root) {
            noConnectionLayout = root.findViewById(R.id.noConnectionLayout);
        }
    }

    /**
     * The block shown when there are no test series.
     */
    public static final class ToolbarBinding {
        public final View noTestSeriesLayout;

        ToolbarBinding(View root) {
            noTestSeriesLayout = root.findViewById(R.id.noTestSeriesLayout);
        }
    }

    private SearchListBinding(View root) {
        rootLayout = root;
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        header = new HeaderBinding(root);
        toolbar = new ToolbarBinding(root);
    }

    public static SearchListBinding inflate(LayoutInflater inflater) {
        return new SearchListBinding(inflater.inflate(R.layout.search_list, null, false));
    }
}
