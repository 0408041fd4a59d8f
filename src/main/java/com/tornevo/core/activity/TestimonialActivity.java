/*
 * Shows testimonials fetched through DashboardViewModel in a pull-to-refresh list. onCreate and
 * each pull call getTestimonials with this screen as the callback. setTestimonials passes each
 * answer to the single adapter kept for the screen's life, and shows the no-testimonials message
 * when the answer is empty.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.TestimonialsAdapter;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.TestimonialsView;

/**
 * The approved testimonials, as the homes show them: each one's name and words. A pull asks again.
 */
public class TestimonialActivity extends CustomAppCompatActivity implements TestimonialsView {
    private RefreshListBinding binding;
    /**
     * Created with the activity, so each answer goes to this same adapter rather than to a new
     * one.
     */
    private final TestimonialsAdapter adapter = new TestimonialsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        DashboardViewModel dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        binding.swipeRefresh.setOnRefreshListener(() -> dashboardViewModel.getTestimonials(this));
        dashboardViewModel.getTestimonials(this);
    }

    @Override
    public void setTestimonials(List<TestimonialsDataModel> testimonialList) {
        // An empty answer shows the message, and the empty list is still handed to the adapter.
        binding.showMessage(testimonialList.isEmpty(), getString(R.string.no_testimonials));
        adapter.setItems(testimonialList);
    }

    /** Nothing is posted from this screen. */
    @Override
    public void successfullyPostedTestimonial() {
    }
}
