/*
 * Shows each quick link's title with its address below, and opens the address with a view intent
 * when tapped.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tornevo.core.model.QuickLinkDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A home screen's quick links, by title; a tap opens the link.
 */
public class HomeQuickLinkAdapter extends RowAdapter<QuickLinkDataModel> {
    /**
     * Callers fill this list directly.
     */
    public final List<QuickLinkDataModel> items = new ArrayList<>();
    private final Context context;

    public HomeQuickLinkAdapter(Fragment fragment) {
        // The fragment must be attached, since requireContext throws otherwise.
        this(fragment.requireContext());
    }

    public HomeQuickLinkAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bind(RowHolder holder, QuickLinkDataModel link) {
        holder.bind(link.getTitle(), link.getLink(), v -> {
            // An empty or null link makes the tap do nothing.
            if (!TextUtils.isEmpty(link.getLink())) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink())));
            }
        });
    }

    @Override
    protected List<QuickLinkDataModel> items() {
        return items;
    }
}
