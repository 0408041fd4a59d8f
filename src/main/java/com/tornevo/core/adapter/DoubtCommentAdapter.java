/*
 * Fills rows from a comment list kept by reference. The subtitle joins the author name, empty when
 * missing, with the time formatted by AppUtils. The action buttons are made visible only for a
 * comment with audio and for one whose user id equals the logged-in user's. Their taps go to the
 * listener.
 */
package com.tornevo.core.adapter;

import android.view.View;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.util.List;

/**
 * A doubt's comments: each with who wrote it and when; the user's own can be deleted and one with
 * audio plays it.
 */
public class DoubtCommentAdapter extends RowAdapter<DoubtCommentDataModel> {
    private final List<DoubtCommentDataModel> comments;
    private final DoubtReplyListener listener;

    public DoubtCommentAdapter(List<DoubtCommentDataModel> comments, DoubtReplyListener listener) {
        this.comments = comments;
        this.listener = listener;
    }

    @Override
    protected List<DoubtCommentDataModel> items() {
        return comments;
    }

    @Override
    protected void bind(RowHolder holder, DoubtCommentDataModel comment) {
        // A null click handler is passed, so the row body itself does nothing when tapped; only
        // the action buttons respond.
        holder.bind(comment.getComment(), AppUtils.orEmpty(comment.getUserName()) + " · " + AppUtils.formatDate(comment.getDatetime()), null);
        if (!AppUtils.isEmpty(comment.getAudio())) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText("Play");
            // Play wraps the comment's id, text and audio into an AllRecordModel and hands it to
            // the listener.
            holder.action.setOnClickListener(v -> listener.setSelectedRecord(new AllRecordModel(comment.getId(), comment.getComment(), comment.getAudio())));
        }
        // The logged-in user's id is the receiver of equals, so a comment with a null user id does
        // not match and shows no Delete button.
        if (LoginManager.getInstance().getUserId().equals(comment.getUserId())) {
            holder.secondAction.setVisibility(View.VISIBLE);
            holder.secondAction.setText("Delete");
            holder.secondAction.setOnClickListener(v -> listener.deleteComment(comment.getId()));
        }
    }
}
