package com.tornevo.core.model;

/**
 * A home screen tile: its title, its icon on its background, a count, and the code that says
 * what a tap opens.
 */
public class GridModel {
    private final String title;
    private final int image;
    private final int background;
    private final int count;
    private final int code;

    public GridModel(String title, int image, int background, int count, int code) {
        this.title = title;
        this.image = image;
        this.background = background;
        this.count = count;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public int getBackground() {
        return background;
    }

    public int getCode() {
        return code;
    }
}
