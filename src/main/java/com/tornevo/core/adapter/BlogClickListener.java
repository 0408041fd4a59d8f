package com.tornevo.core.adapter;

import com.tornevo.core.model.NewBlogsDataModel;

/**
 * Told of the blog tapped.
 */
public interface BlogClickListener {
    void onClick(NewBlogsDataModel item);
}
