package com.tornevo.core.adapter;

import com.tornevo.core.model.TopGainerX;
import com.tornevo.core.model.TopLooser;

/**
 * A tap on a share of the market lists: its detail page opens.
 */
public interface ShareDetailListener {
    void viewShareDetail(TopGainerX model);

    void viewShareDetail(TopLooser model);
}
