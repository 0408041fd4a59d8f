package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;

/**
 * The views of layout_refresh_list: a refreshable list with a loading and an error message.
 */
public final class RefreshListBinding {
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final MessageBinding loadingState;
    public final MessageBinding errorState;

    /**
     * A message block: its layout and its text.
     */
    public static final class MessageBinding {
        public final View layout;
        public final TextView messageText;

        MessageBinding(View layout) {
            this.layout = layout;
            this.messageText = layout.findViewById(R.id.message_text);
        }
    }

    private RefreshListBinding(View root) {
        this.root = (SwipeRefreshLayout) root;
        swipeRefresh = this.root;
        recyclerView = root.findViewById(R.id.recycler_view);
        loadingState = new MessageBinding(root.findViewById(R.id.loading_state));
        errorState = new MessageBinding(root.findViewById(R.id.error_state));
    }

    public static RefreshListBinding inflate(LayoutInflater inflater) {
        return new RefreshListBinding(inflater.inflate(R.layout.layout_refresh_list, null, false));
    }

    /**
     * The layout as the activity's content, its list showing the adapter's rows; no pull to
     * refresh.
     */
    public static RefreshListBinding setContent(AppCompatActivity activity, RecyclerView.Adapter<?> adapter) {
        RefreshListBinding binding = inflate(activity.getLayoutInflater());
        activity.setContentView(binding.root);
        binding.swipeRefresh.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        return binding;
    }

    /**
     * The answer is in: the loading message goes, and the error block shows the message when
     * shown is true.
     */
    public void showMessage(boolean shown, String message) {
        swipeRefresh.setRefreshing(false);
        loadingState.layout.setVisibility(View.GONE);
        errorState.layout.setVisibility(shown ? View.VISIBLE : View.GONE);
        errorState.messageText.setText(message);
    }
}
