/*
 * Shows social links as rows whose list lives in the AsyncListDiffer. Callers hand new lists to
 * differ, which diffs them and updates the rows, and items() reads the differ's current list. Each
 * row shows the name, or nothing when showTitles is off, over the link. A tap opens the link with
 * a view intent.
 */
package com.tornevo.core.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.SocialLinksModel;

import java.util.List;
import java.util.Objects;

/**
 * The institute's social links, given through differ, with their names when showTitles; a tap
 * opens the link.
 */
public class SocialLinksAdapter extends RowAdapter<SocialLinksModel> {
    private final boolean showTitles;
    /**
     * Two entries are the same item when their links match, and they count as unchanged when their
     * names match too.
     */
    public final AsyncListDiffer<SocialLinksModel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<SocialLinksModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull SocialLinksModel oldItem, @NonNull SocialLinksModel newItem) {
            return Objects.equals(oldItem.getLink(), newItem.getLink());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SocialLinksModel oldItem, @NonNull SocialLinksModel newItem) {
            return areItemsTheSame(oldItem, newItem) && Objects.equals(oldItem.getName(), newItem.getName());
        }
    });

    public SocialLinksAdapter(boolean showTitles) {
        this.showTitles = showTitles;
    }

    @Override
    protected void bind(RowHolder holder, SocialLinksModel link) {
        holder.bind(showTitles ? link.getName() : "", link.getLink(), v -> {
            // A tap on a row whose link is null or empty does nothing.
            if (!TextUtils.isEmpty(link.getLink())) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink())));
            }
        });
    }

    @Override
    protected List<SocialLinksModel> items() {
        return differ.getCurrentList();
    }
}
