package com.tornevo.core.model;

/**
 * One entry of the tools list: its icon, its name and whether it is selected.
 */
public class ToolsItem {
    private final int image;
    private final String name;
    private final boolean selected;

    public ToolsItem(int image, String name, boolean selected) {
        this.image = image;
        this.name = name;
        this.selected = selected;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
