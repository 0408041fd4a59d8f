package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.fragment.RetrofitCallback;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.network.ApiClient;

/**
 * A test series opened from a slide or a post: the series of the "id" extra is looked up,
 * selected and its tests listed; an unknown series says so.
 */
public class SliderTestSeriesActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPleaseWaitDialog();
        ApiClient.getInstance(this).getApi().getTestSeriesById(Integer.parseInt(getIntent().getStringExtra("id")), "0").enqueue(new RetrofitCallback<>(response -> {
            dismissPleaseWaitDialog();
            TestSeriesModel series = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
            if (series == null) {
                setLayoutForNoResult(getString(R.string.item_not_found));
            } else {
                new ViewModelProvider(this).get(TestSeriesViewModel.class).setSelectedTestSeries(series);
                moveToTestTitleFragment(series.getTitle());
            }
            finish();
        }));
    }
}
