package com.tornevo.core.adapter;

import android.content.Context;

import com.tornevo.core.R;
import com.tornevo.core.model.TopScorerItem;

import java.util.List;

/**
 * A test's top scorers: each one's name and score.
 */
public class TopScorerAdapter extends RowAdapter<TopScorerItem> {
    private final Context context;
    private final List<TopScorerItem> scorers;

    /** The list comes through the app's list-view callback untyped; its items are top scorers. */
    @SuppressWarnings("unchecked")
    public TopScorerAdapter(Context context, List<?> scorers) {
        this.context = context;
        this.scorers = (List<TopScorerItem>) scorers;
    }

    @Override
    protected List<TopScorerItem> items() {
        return scorers;
    }

    @Override
    protected void bind(RowHolder holder, TopScorerItem scorer) {
        holder.bind(scorer.getName(), context.getString(R.string.overview_top_scorer_row, scorer.getScore()), null);
    }
}
