package com.tornevo.core.adapter;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtListDataModel;

/**
 * What a row of the doubts list asks of its screen.
 */
public interface DoubtClickListener {
    void deleteDoubt(String doubtId);

    void viewComments(DoubtListDataModel doubt);

    void setSelectedRecord(AllRecordModel allRecordModel);
}
