/*
 * Draws the public items list of job alerts, with a loading row for each null entry and a
 * title-and-date row otherwise. A tap goes to open, which picks the PDF viewer when the alert has
 * a PDF link and otherwise the web view with the alert's page URL.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A category's job alerts by title and date; a null entry is the loading row at the end. A tap
 * opens the alert's PDF in the viewer, or else its page in the web view.
 */
public class JobNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<JobNotification> items = new ArrayList<>();
    private final int category;
    private final Activity activity;

    public JobNotificationAdapter(int category, Activity activity) {
        this.category = category;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are loading rows; type 0 creates a RowHolder, so the cast below holds.
        return items.get(position) == null ? RowHolder.LOADING : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == RowHolder.LOADING ? RowHolder.loading(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JobNotification job = items.get(position);
        if (job != null) {
            ((RowHolder) holder).bind(job.getTitle(), job.getDate(), v -> open(job));
        }
    }

    private void open(JobNotification job) {
        // AppUtils.isEmpty decides: a PDF link it reports as non-empty wins over the page URL.
        if (!AppUtils.isEmpty(job.getPdfLink())) {
            // The viewer gets the link, the title and a save flag of "1".
            activity.startActivity(new Intent(activity, PdfViewerActivity.class).putExtra("url", job.getPdfLink())
                    .putExtra("title", job.getTitle()).putExtra("save_flag", "1"));
        } else {
            // Only the page URL is passed to the web view.
            activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", job.getUrl()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
