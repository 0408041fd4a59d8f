/*
 * Lists the companies the stock tracker follows. onCreate builds a row adapter over this
 * activity's own companies list and asks the sensex view model for them. The view model answers
 * through setStockCompanies or setLayoutForNoResult. Each answer replaces the whole list before
 * the adapter redraws, so rows from two loads are never mixed.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.adapter.Rows;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.StockCompaniesView;

/**
 * The companies the stock tracker follows, under the tile's title, each with its price and the
 * day's change as the market rows show shares.
 */
public class StockTrackerActivity extends CustomAppCompatActivity implements StockCompaniesView {
    private RefreshListBinding binding;
    /**
     * The adapter reads this list through items(), so refilling it and then calling refresh is how
     * the rows change.
     */
    private final List<AllShareModel> companies = new ArrayList<>();
    private RowAdapter<AllShareModel> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        adapter = new RowAdapter<AllShareModel>() {
            @Override
            protected List<AllShareModel> items() {
                return companies;
            }

            @Override
            protected void bind(RowHolder holder, AllShareModel company) {
                // The subtitle joins the ticker with the price line that Rows.price builds from
                // the price, change and percent change.
                holder.bind(company.getCompanyName(), company.getTicker_id() + " · " + Rows.price(company.getPrice(), company.getChange(), company.getPercentChange()), null);
            }
        };
        binding = RefreshListBinding.setContent(this, adapter);
        new ViewModelProvider(this).get(SensexDataViewModel.class).getStockCompanies(this);
    }

    @Override
    public void setStockCompanies(List list) {
        binding.showMessage(list.isEmpty(), getString(R.string.no_stock_companies));
        companies.clear();
        for (Object company : list) companies.add((AllShareModel) company);
        adapter.refresh();
    }

    @Override
    public void setLayoutForNoResult(String message) {
        binding.showMessage(true, message);
    }
}
