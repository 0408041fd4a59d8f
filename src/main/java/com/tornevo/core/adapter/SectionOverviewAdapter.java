/*
 * Lists an attempt's sections, one row each, with the section's name over one formatted line of
 * its score, total and answer counts; the rows take no taps.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.R;
import com.tornevo.core.model.SectionOverviewEntity;

import java.util.List;

/**
 * An attempt's sections on the test overview: each section's name, score over total and counts.
 */
public class SectionOverviewAdapter extends RowAdapter<SectionOverviewEntity> {
    private final List<SectionOverviewEntity> sections;

    public SectionOverviewAdapter(List<SectionOverviewEntity> sections) {
        this.sections = sections;
    }

    @Override
    protected List<SectionOverviewEntity> items() {
        return sections;
    }

    @Override
    protected void bind(RowHolder holder, SectionOverviewEntity section) {
        // The score goes to the format as text through String.valueOf, and the other counts go as
        // they are.
        holder.bind(section.getName(), holder.itemView.getContext().getString(R.string.overview_section_row,
                String.valueOf(section.getScore()), section.getTotal(), section.getCorrect(), section.getIncorrect(), section.getUnattempted()), null);
    }
}
