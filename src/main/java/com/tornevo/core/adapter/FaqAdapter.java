/*
 * Shows each question with its answer below it, from the public items list that callers fill
 * directly.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.FAQDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's questions, each with its answer under it.
 */
public class FaqAdapter extends RowAdapter<FAQDataModel> {
    public final List<FAQDataModel> items = new ArrayList<>();

    @Override
    protected List<FAQDataModel> items() {
        return items;
    }

    @Override
    protected void bind(RowHolder holder, FAQDataModel faq) {
        holder.bind(faq.getQuestion(), faq.getAnswer(), null);
    }
}
