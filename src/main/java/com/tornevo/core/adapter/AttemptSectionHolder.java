/*
 * Builds a section row entirely in code: a vertical LinearLayout holding a padded header TextView
 * above a nested RecyclerView with a vertical LinearLayoutManager. AttemptListAdapter creates one
 * per section and fills both views when binding.
 */
package com.tornevo.core.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A section of an attempt: its header, and under it the list of its questions.
 */
public class AttemptSectionHolder extends RecyclerView.ViewHolder {
    public final TextView header;
    public final RecyclerView sectionList;

    public AttemptSectionHolder(@NonNull ViewGroup parent) {
        // The root is created here and passed to super, so itemView is this same LinearLayout and
        // the cast that follows holds.
        super(new LinearLayout(parent.getContext()));
        LinearLayout root = (LinearLayout) itemView;
        root.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams are used because the row is a child of the outer RecyclerView.
        // Full width with wrapped height lets the section grow as its list opens.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is 12 dp converted to pixels. At a density of 2.0, pad is 24 pixels, and the
        // cast truncates any fraction.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        header = new TextView(parent.getContext());
        header.setPadding(pad, pad, pad, pad);
        header.setTextSize(16);
        // The nested list has its own vertical layout manager; its adapter is set per section on
        // each bind.
        sectionList = new RecyclerView(parent.getContext());
        sectionList.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(sectionList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
