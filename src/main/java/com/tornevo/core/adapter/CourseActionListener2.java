package com.tornevo.core.adapter;

import com.tornevo.core.model.Tile;

/**
 * Told which of the server's themed home tiles was tapped.
 */
public interface CourseActionListener2 {
    void tileOnClick(Tile tile);
}
