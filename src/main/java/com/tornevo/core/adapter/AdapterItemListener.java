/*
 * Binds each doubt to a row, with the doubt's text as the title and a subtitle of "user · N
 * comments", followed by the name of any exam whose id matches the doubt's exam id. The click
 * listener receives every action: comments on a row tap, audio playback through an AllRecordModel
 * built from the doubt, and deletion by doubt id. The exam list is looked up afresh for every
 * bound row.
 */
package com.tornevo.core.adapter;

import android.view.View;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.List;

/**
 * The doubts list: each doubt with who asked it, its exam and its comment count; a tap opens its
 * comments, the user's own doubts can be deleted and a doubt with audio plays it.
 */
public class AdapterItemListener extends RowAdapter<DoubtListDataModel> {
    private final List<DoubtListDataModel> doubts;
    private final DoubtClickListener listener;
    private final List<DoubtExamDataModel> exams;

    public AdapterItemListener(List<DoubtListDataModel> doubts, DoubtClickListener listener, List<DoubtExamDataModel> exams) {
        this.doubts = doubts;
        this.listener = listener;
        this.exams = exams;
    }

    @Override
    protected List<DoubtListDataModel> items() {
        return doubts;
    }

    @Override
    protected void bind(RowHolder holder, DoubtListDataModel doubt) {
        String subtitle = AppUtils.orEmpty(doubt.getUserName()) + " · " + AppUtils.orEmpty(doubt.getComments()) + " comments";
        // Each matching exam is appended, so two exams sharing an id would both be named. No match
        // leaves the subtitle at user and comment count only.
        for (DoubtExamDataModel exam : exams) {
            if (exam.getId().equals(doubt.getExamId())) subtitle += " · " + exam.getExamName();
        }
        holder.bind(doubt.getDoubt(), subtitle, v -> listener.viewComments(doubt));
        // The Play button is shown only for a doubt with non-empty audio; the record handed on
        // carries the doubt's id, text and audio.
        if (!AppUtils.isEmpty(doubt.getAudio())) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText("Play");
            holder.action.setOnClickListener(v -> listener.setSelectedRecord(new AllRecordModel(doubt.getId(), doubt.getDoubt(), doubt.getAudio())));
        }
        // The Delete button appears only when the logged-in user's id equals the doubt's user id.
        if (LoginManager.getInstance().getUserId().equals(doubt.getUserId())) {
            holder.secondAction.setVisibility(View.VISIBLE);
            holder.secondAction.setText("Delete");
            holder.secondAction.setOnClickListener(v -> listener.deleteDoubt(doubt.getId()));
        }
    }
}
