package com.tornevo.core.model;

/**
 * What a payment buys, with the item type number the server knows it by.
 */
public enum PurchaseType {
    Course(1), TestSeries(2), FolderCourse(10), Store(5);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
