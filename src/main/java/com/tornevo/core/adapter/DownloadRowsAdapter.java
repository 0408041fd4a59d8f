/*
 * Keeps every Fetch download it is given in one list and a filtered copy that the rows are drawn
 * from. addDownload and updateDownload insert or replace by download id, and filter sets the
 * search term. Each of them, like a delete, rebuilds the filtered list through apply. A download
 * appears only when the search view finds a model for its URL, that model's course is not
 * unchecked, and its title holds the term, case aside. Buttons hand pause, resume, retry and
 * delete to the actions view, and opening a finished file is left to subclasses.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.model.NewDownloadModel;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback.DownloadActionsView;
import app.callback.DownloadSearchView;

/**
 * Downloads, a row each: the item's title, where its download stands and the file's size; a
 * finished one opens on a tap, and each can be deleted, paused, resumed or retried. Rows of the
 * courses the user unchecked are left out, and a search keeps the rows whose title holds it.
 */
public abstract class DownloadRowsAdapter extends RowAdapter<Download> {
    /**
     * Every download known, one per id; this is the source that apply filters.
     */
    private final List<Download> all = new ArrayList<>();
    private final List<Download> shown = new ArrayList<>();
    protected final DownloadActionsView actions;
    protected final DownloadSearchView search;
    /**
     * Course ids whose downloads stay hidden, gathered from both constructor lists; a null list
     * adds nothing.
     */
    private final List<String> uncheckedCourses = new ArrayList<>();
    private String term = "";

    protected DownloadRowsAdapter(DownloadActionsView actions, DownloadSearchView search, List<String> normalCourses, List<String> folderCourses) {
        this.actions = actions;
        this.search = search;
        if (normalCourses != null) uncheckedCourses.addAll(normalCourses);
        if (folderCourses != null) uncheckedCourses.addAll(folderCourses);
    }

    /** Opens the finished file. */
    protected abstract void open(Context context, Download download, NewDownloadModel model);

    /**
     * Replaces the entry with the same id in place, so its position is kept, or appends a new one.
     * Either way the visible list is rebuilt; e.g. id 7 already at index 2 is overwritten and the
     * size stays the same.
     */
    public void addDownload(Download download) {
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getId() == download.getId()) {
                all.set(i, download);
                apply();
                return;
            }
        }
        all.add(download);
        apply();
    }

    public void updateDownload(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        addDownload(download);
    }

    /**
     * A null term is taken as empty, which matches every title; the search view is then told how
     * many rows remain.
     */
    public void filter(String term) {
        this.term = term == null ? "" : term;
        apply();
        search.setNoDownloadSearchLayout(shown.size());
    }

    private void apply() {
        shown.clear();
        // Locale.ROOT keeps the case fold the same on every device; e.g. the term "Alg" becomes
        // "alg" and matches the title "Linear Algebra".
        String want = term.toLowerCase(Locale.ROOT);
        for (Download d : all) {
            NewDownloadModel model = search.getNewDownloadModel(d.getUrl());
            // Downloads with no model for their URL, or whose course id is unchecked, are skipped
            // before the title test.
            if (model == null || uncheckedCourses.contains(model.getCourseId())) continue;
            // A null title passes any term.
            if (model.getTitle() == null || model.getTitle().toLowerCase(Locale.ROOT).contains(want)) shown.add(d);
        }
        refresh();
    }

    @Override
    protected List<Download> items() {
        return shown;
    }

    @Override
    protected void bind(RowHolder holder, Download download) {
        Context context = holder.itemView.getContext();
        NewDownloadModel model = search.getNewDownloadModel(download.getUrl());
        String state;
        switch (download.getStatus()) {
            case COMPLETED -> state = context.getString(R.string.download_done);
            // Negative progress is shown as 0.
            case DOWNLOADING -> state = context.getString(R.string.download_running, Math.max(0, download.getProgress()));
            case PAUSED -> state = context.getString(R.string.download_paused);
            case FAILED -> state = context.getString(R.string.download_failed);
            default -> state = context.getString(R.string.download_queued);
        }
        // The size joins the state only when the total is positive, giving e.g. "… · 12 MB".
        String size = download.getTotal() > 0 ? " · " + Formatter.formatShortFileSize(context, download.getTotal()) : "";
        holder.bind(model == null ? download.getUrl() : model.getTitle(), state + size, v -> {
            if (download.getStatus() == Status.COMPLETED) open(context, download, model);
        });
        holder.action.setVisibility(View.VISIBLE);
        holder.action.setText(R.string.download_delete);
        holder.action.setOnClickListener(v -> {
            // The row leaves both lists before the actions view hears of the delete.
            all.remove(download);
            apply();
            actions.onRemoveDownload(download);
        });
        // Queued and running downloads offer pause, paused ones resume, and failed ones retry;
        // finished and any other states get no second button.
        int second = switch (download.getStatus()) {
            case QUEUED, DOWNLOADING -> R.string.download_pause;
            case PAUSED -> R.string.download_resume;
            case FAILED -> R.string.download_retry;
            default -> 0;
        };
        if (second != 0) {
            holder.secondAction.setVisibility(View.VISIBLE);
            holder.secondAction.setText(second);
            holder.secondAction.setOnClickListener(v -> {
                // The chosen label's resource id decides which action runs.
                if (second == R.string.download_pause) actions.onPauseDownload(download.getId());
                else if (second == R.string.download_resume) actions.onResumeDownload(download.getId());
                else actions.onRetryDownload(download.getId());
            });
        }
    }
}
