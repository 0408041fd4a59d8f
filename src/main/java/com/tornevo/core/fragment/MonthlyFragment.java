/*
 * Lists this month's daily current-affairs items. It fetches them once when the view is created,
 * shows either the list or a no-data text, and opens each item's link in a PDF viewer or a web
 * page.
 */
package com.tornevo.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.adapter.CurrentAffairsAdapter;
import com.tornevo.core.adapter.CurrentAffairsClickListener;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.network.ApiClient;

/**
 * The current affairs tab of this month: the daily items whose date falls in it, in the daily
 * list's layout, each opening its PDF or web page as the daily list does.
 */
public class MonthlyFragment extends CustomFragment implements CurrentAffairsClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558897, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rcv = view.findViewById(2131362408);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        TextView noData = view.findViewById(2131362404);
        SwipeRefreshLayout refresh = view.findViewById(2131362406);
        // The month is sent as the four-digit year and two-digit month. The English locale keeps
        // the digits Western whatever the device's language.
        String month = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(new Date());
        // The request runs asynchronously, so the lambda fills the views captured above only when
        // the answer arrives.
        ApiClient.getInstance(getContext()).getApi().getCurrentAffairsDaily(month).enqueue(new RetrofitCallback<CaResponse>(response -> {
            // The refresh spinner is stopped whatever the answer, so it never keeps turning after
            // a reply.
            refresh.setRefreshing(false);
            CaResponse body = response.body();
            // The list counts as filled only when the call succeeded and the body and its data are
            // non-null and non-empty. A failure, a missing body and an empty month all show the
            // no-data text instead.
            boolean any = response.isSuccessful() && body != null && body.getData() != null && !body.getData().isEmpty();
            rcv.setVisibility(any ? View.VISIBLE : View.GONE);
            noData.setVisibility(any ? View.GONE : View.VISIBLE);
            if (any) {
                rcv.setAdapter(new CurrentAffairsAdapter(body.getData(), this));
            } else if (getContext() != null) {
                noData.setText(getContext().getString(2132018173));
            }
        }));
    }

    @Override
    public void onViewClick(CaModel caModel) {
        // The choice rests only on the link's ending. A link ending in ".pdf" opens the PDF viewer
        // with its title and a save flag of "1", and any other link opens the web view with goBack
        // set.
        boolean pdf = caModel.getPdfLink().endsWith(".pdf");
        Intent intent = new Intent(getActivity(), pdf ? PdfViewerActivity.class : WebViewActivity.class).putExtra("url", caModel.getPdfLink());
        startActivity(pdf ? intent.putExtra("title", caModel.getTitle()).putExtra("save_flag", "1") : intent.putExtra("goBack", true));
    }
}
