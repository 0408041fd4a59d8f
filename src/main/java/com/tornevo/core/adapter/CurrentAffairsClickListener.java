package com.tornevo.core.adapter;

import com.tornevo.core.model.CaModel;

/**
 * A tap on a current-affairs row.
 */
public interface CurrentAffairsClickListener {
    void onViewClick(CaModel caModel);
}
