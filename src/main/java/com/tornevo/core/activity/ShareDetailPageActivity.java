package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.model.ShareDetailsModel;
import com.tornevo.core.viewmodel.SensexDataViewModel;

import app.callback.ShareView;

/**
 * A share's detail page for the share it was given (TICKER_ID, its title): its company, price and
 * the day's change as the server has them, or the server's message for a ticker it does not know.
 */
public class ShareDetailPageActivity extends CustomAppCompatActivity implements ShareView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("TICKER_ID"));
        setContentView(R.layout.activity_share_detail);
        new ViewModelProvider(this).get(SensexDataViewModel.class).getShareDetails(this, getIntent().getStringExtra("TICKER_ID"));
    }

    @Override
    public void setShareData(ShareDetailsModel shareDetailsModel) {
        ((TextView) findViewById(R.id.share_company)).setText(shareDetailsModel.getCompanyName());
        ((TextView) findViewById(R.id.share_price)).setText(getString(R.string.share_price, shareDetailsModel.getPrice()));
        ((TextView) findViewById(R.id.share_change)).setText(getString(R.string.share_change, shareDetailsModel.getChange(), shareDetailsModel.getPercentChange()));
    }

    @Override
    public void emptyDataSet(String messaege) {
        ((TextView) findViewById(R.id.share_company)).setText(messaege);
    }
}
