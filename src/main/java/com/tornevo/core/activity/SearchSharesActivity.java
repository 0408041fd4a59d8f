package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.adapter.RowAdapter;
import com.tornevo.core.adapter.RowHolder;
import com.tornevo.core.adapter.Rows;
import com.tornevo.core.model.AllShareModel;
import com.tornevo.core.model.CommoditiesModel;
import com.tornevo.core.model.CurrencyModel;
import com.tornevo.core.model.FeatureStocksDataModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;
import com.tornevo.core.model.TrendingNew;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.MarketView;

/**
 * The share search: what is typed is searched among the shares, the matches show as the gainers
 * do and one opens its page; a search that finds nothing says so.
 */
public class SearchSharesActivity extends CustomAppCompatActivity implements MarketView {
    private final List<AllShareModel> shares = new ArrayList<>();
    private RowAdapter<AllShareModel> adapter;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shares);
        adapter = new RowAdapter<AllShareModel>() {
            @Override
            protected List<AllShareModel> items() {
                return shares;
            }

            @Override
            protected void bind(RowHolder holder, AllShareModel share) {
                holder.bind(share.getCompanyName(), share.getTicker_id() + " · " + Rows.price(share.getPrice(), share.getChange(), share.getPercentChange()),
                        v -> startActivity(new Intent(SearchSharesActivity.this, ShareDetailPageActivity.class).putExtra("TICKER_ID", share.getTicker_id())));
            }
        };
        RecyclerView list = findViewById(R.id.search_shares_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        SensexDataViewModel sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        input = findViewById(R.id.search_shares_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().isEmpty()) setSearchData(new ArrayList<>());
                else sensexDataViewModel.searchShares(SearchSharesActivity.this, s.toString().trim());
            }
        });
    }

    @Override
    public void setSearchData(List<AllShareModel> searchYoutubeVideosResponseModel) {
        String query = input.getText().toString().trim();
        TextView empty = findViewById(R.id.search_shares_empty);
        empty.setVisibility(searchYoutubeVideosResponseModel.isEmpty() && !query.isEmpty() ? View.VISIBLE : View.GONE);
        empty.setText(getString(R.string.no_shares_found, query));
        shares.clear();
        shares.addAll(searchYoutubeVideosResponseModel);
        adapter.refresh();
    }

    /** The search shows shares only. */
    @Override
    public void setSensexNiftyData(SensexNiftyResponseModel responseModel) {
    }

    @Override
    public void setTopGainersData(List<TopGainerX> responseModelList) {
    }

    @Override
    public void setTopLoosersData(List<TopLooser> responseModelList) {
    }

    @Override
    public void setTrendingNewsData(List<TrendingNew> responseModelList) {
    }

    @Override
    public void setCommoditiesData(List<CommoditiesModel> responseModel) {
    }

    @Override
    public void setCurrencies(List<CurrencyModel> responseModel) {
    }

    @Override
    public void setFeaturedStocksData(FeatureStocksDataModel responseModel) {
    }
}
