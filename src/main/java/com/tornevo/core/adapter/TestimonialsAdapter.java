/*
 * Shows each testimonial as the giver's name over the text, with no tap action; setItems replaces
 * the whole list and redraws every row.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.TestimonialsDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Testimonials: who gave each, and what they said.
 */
public class TestimonialsAdapter extends RowAdapter<TestimonialsDataModel> {
    private final List<TestimonialsDataModel> testimonials = new ArrayList<>();

    public void setItems(List<TestimonialsDataModel> items) {
        // Clears and refills the same list object, so items() keeps returning the list the adapter
        // holds.
        testimonials.clear();
        testimonials.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, TestimonialsDataModel testimonial) {
        holder.bind(testimonial.getName(), testimonial.getTestimonial(), null);
    }

    @Override
    protected List<TestimonialsDataModel> items() {
        return testimonials;
    }
}
