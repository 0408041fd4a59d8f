/*
 * Lists the quick links in a RecyclerView and asks QuickLinkViewModel for them on start and on
 * each pull to refresh. The view model answers through the LoadingListView callbacks, which
 * replace the adapter's items and toggle the loading and empty states.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.HomeQuickLinkAdapter;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.viewmodel.QuickLinkViewModel;

import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.LoadingListView;

/**
 * The quick links, as the videos home lists them; a link opens its address. A pull asks again.
 */
public class QuickLinksActivity extends CustomAppCompatActivity implements LoadingListView {
    private RefreshListBinding binding;
    private HomeQuickLinkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new HomeQuickLinkAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        QuickLinkViewModel quickLinkViewModel = new ViewModelProvider(this).get(QuickLinkViewModel.class);
        // A pull repeats the same request as the first load, with the same arguments.
        binding.swipeRefresh.setOnRefreshListener(() -> quickLinkViewModel.getQuickLinksForHomePage(this, 0));
        quickLinkViewModel.getQuickLinksForHomePage(this, 0);
    }

    @Override
    public void setList(List<QuickLinkDataModel> list) {
        // Stops the pull spinner whether or not the list is empty.
        binding.swipeRefresh.setRefreshing(false);
        // The empty-state layout shows only when the list is empty, carrying the no-quick-links
        // text.
        binding.errorState.layout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.errorState.messageText.setText(R.string.no_quick_links);
        // Items are replaced rather than appended, so a refresh does not duplicate links.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.refresh();
    }

    @Override
    public void loading(boolean b) {
        binding.loadingState.layout.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
