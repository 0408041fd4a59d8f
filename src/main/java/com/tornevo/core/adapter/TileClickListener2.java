package com.tornevo.core.adapter;

/**
 * A tap on one of the market tiles: the screen scrolls to that section.
 */
public interface TileClickListener2 {
    void goToTopGainers();

    void gotoTopLoosers();

    void goToTrendingNewsLists();
}
