package com.tornevo.core.adapter;

/**
 * Told which category was tapped, by its name.
 */
public interface CategoryClickListener {
    void onItemClicked(String name);
}
