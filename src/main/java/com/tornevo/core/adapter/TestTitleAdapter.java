package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests of a test series by title; a tap selects the test and opens it.
 */
public class TestTitleAdapter extends RowAdapter<TestTitleModel> {
    private final Context context;
    private final List<TestTitleModel> tests = new ArrayList<>();

    public TestTitleAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TestTitleModel> items) {
        tests.clear();
        tests.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, TestTitleModel test) {
        holder.bind(test.getTitle(), "", v -> {
            new ViewModelProvider((FragmentActivity) context).get(TestSeriesViewModel.class).setSelectedTestTitle(test);
            context.startActivity(new Intent(context, TestActivity.class));
        });
    }

    @Override
    protected List<TestTitleModel> items() {
        return tests;
    }
}
