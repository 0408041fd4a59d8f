package com.tornevo.core.adapter;

import com.tornevo.core.model.AllRecordModel;

/**
 * What a row of a doubt's comments asks of its screen.
 */
public interface DoubtReplyListener {
    void deleteComment(String commentId);

    void setSelectedRecord(AllRecordModel allRecordModel);
}
