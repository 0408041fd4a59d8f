package com.tornevo.core.adapter;

import com.tornevo.core.model.Tile;

/**
 * A tap on one of the server's home tiles.
 */
public interface TileClickListener {
    void tileOnClick(Tile tile);
}
