package com.tornevo.core.adapter;

/**
 * The line under a market row: the price and the day's change.
 */
public final class Rows {
    private Rows() {
    }

    public static String price(String price, String change, String percentChange) {
        return price + " · " + change + " (" + percentChange + "%)";
    }
}
