/*
 * Shows the market news that SensexDataViewModel already holds and makes no request of its own.
 * Because of that, pull to refresh is off and the loading view is hidden from the start. The
 * adapter reports taps back through the DiscountViewListener methods: readNow opens the item's
 * link in WebViewActivity when the device is online, and shareWithoutLinkNews passes a text to
 * AppUtils.shareApp.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.adapter.DiscountViewListener;
import com.tornevo.core.adapter.TrendingNewsAdapter;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import app.binding.RefreshListBinding;

/**
 * All the market news the finance screens got (their lists show the first ten): a news item reads
 * in the web view, Share shares it as text, as on the finance home.
 */
public class TrendingNewsListActivity extends CustomAppCompatActivity implements DiscountViewListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RefreshListBinding binding = RefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Disabled because nothing on this screen would reload the list.
        binding.swipeRefresh.setEnabled(false);
        binding.loadingState.layout.setVisibility(View.GONE);
        TrendingNewsAdapter adapter = new TrendingNewsAdapter(this, this);
        adapter.setItems(new ViewModelProvider(this).get(SensexDataViewModel.class).getTrendingNews());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void readNow(TrendingNew model) {
        // When offline, only a toast is shown and the web view is not opened.
        if (!AppUtils.isInternetConnected(this)) {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", model.getLink()).putExtra("title", model.getTitle()));
    }

    @Override
    public void shareWithoutLinkNews(TrendingNew model) {
        // The shared text carries the item's title, the item's link and a fixed line promoting the
        // app.
        AppUtils.shareApp(this, "\uD83C\uDF0D Market news: " + model.getTitle() + "\nDetails here:" + model.getLink() + " \n"
                + "Checkout more Market news Download the Demo Institute app now: https://play.google.com/store/apps/details?id=com.example.institute");
    }
}
