package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The configured home tiles: used instead of the built-in ones when active is 1, laid out in
 * tile_span columns in the given theme.
 */
public class TilesModel {
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("tile_span")
    private String tileSpan;
    @SerializedName("theme")
    private String theme;
    @SerializedName("tiles")
    private List<Tile> tiles;

    public int isActive() {
        return isActive;
    }

    public String getTileSpan() {
        return tileSpan;
    }

    public String getTheme() {
        return theme;
    }

    public List<Tile> getTiles() {
        return tiles;
    }
}
