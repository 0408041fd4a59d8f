package com.tornevo.core.adapter;

/**
 * Told which home tile was tapped, by the tile's code.
 */
public interface CourseClickListener3 {
    void tileOnClick(int code);
}
