// Stand-in for MPAndroidChart's ValueFormatter (not served): a chart value as text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
