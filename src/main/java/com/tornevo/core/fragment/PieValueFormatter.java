package com.tornevo.core.fragment;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * A pie slice's value with the given number of decimals.
 */
public class PieValueFormatter extends ValueFormatter {
    private final int decimals;

    public PieValueFormatter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
