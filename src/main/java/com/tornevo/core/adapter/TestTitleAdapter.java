package com.tornevo.core.adapter;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests of a test series by title; a tap selects the test and opens it as its kept paper says
 * (TestActivity.open). In a series said not
 * to be bought (isPurchased "0"), a test that is not free says so instead.
 */
public class TestTitleAdapter extends RowAdapter<TestTitleModel> {
    private final Context context;
    private final String isPurchased;
    private final String seriesTitle;
    private final List<TestTitleModel> tests = new ArrayList<>();

    public TestTitleAdapter(Context context, String isPurchased, String seriesTitle) {
        this.context = context;
        this.isPurchased = isPurchased;
        this.seriesTitle = seriesTitle;
    }

    public void setItems(List<TestTitleModel> items) {
        tests.clear();
        tests.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, TestTitleModel test) {
        if ("0".equals(isPurchased) && !"1".equals(test.getFreeFlag())) {
            holder.bind(test.getTitle(), context.getString(R.string.content_locked),
                    v -> Toast.makeText(context, context.getString(R.string.test_pdf_locked, seriesTitle), Toast.LENGTH_SHORT).show());
            return;
        }
        holder.bind(test.getTitle(), "", v -> {
            context.startActivity(TestActivity.open(context, new ViewModelProvider((FragmentActivity) context).get(TestSeriesViewModel.class), test));
        });
    }

    @Override
    protected List<TestTitleModel> items() {
        return tests;
    }
}
